/*
 * Shows no crop window: it crops as soon as it is created and finishes, unlike the library's
 * activity, where the user picks the crop area.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Android-Image-Cropper's CropImageActivity (declare it in the app's manifest). It has
 * no crop window: it takes the largest centred square (the whole image when the aspect is not
 * fixed), writes it as a new JPEG file in the cache directory and returns RESULT_OK with that
 * file's Uri, or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE when the image cannot be read or written.
 */
public class CropImageActivity extends Activity {

    private static final String TAG = "CropImageActivity";
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Uri result = crop((Uri) intent.getParcelableExtra(CropImage.EXTRA_SOURCE),
                    intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false));
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, result));
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "crop failed", e);
            // The error result carries no exception to read, unlike the library's, whose
            // ActivityResult reports it.
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent());
        }
        finish();
    }

    private Uri crop(Uri source, boolean fixAspectRatio) throws IOException {
        if (source == null) {
            throw new IOException("No image to crop");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap image = decode(source, options);
        if (image == null) {
            throw new IOException("Cannot decode " + source);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        if (fixAspectRatio) {
            width = height = Math.min(width, height);
        }
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
        File file = File.createTempFile("cropped", ".jpg", getCacheDir());
        OutputStream out = new FileOutputStream(file);
        try {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }

    private Bitmap decode(Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Cannot open " + source);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
