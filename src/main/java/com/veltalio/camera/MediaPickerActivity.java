package com.veltalio.camera;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Base of the camera screen: picks an image from the gallery and hands it, or the cancellation,
 * to the subclass.
 */
public abstract class MediaPickerActivity extends Activity {

    private static final int REQ_CODE_PICK_FROM_GALLERY = 1;

    /**
     * An image was taken or picked, with its file path and decoded bitmap.
     */
    protected abstract void onCameraImageSelected(String imagePath, Bitmap bitmap);

    protected abstract void onVideoCaptured(String videoPath);

    /**
     * The pick with this request code ended without an image.
     */
    protected abstract void onMediaPickCanceled(int reqCode);

    protected void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQ_CODE_PICK_FROM_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CODE_PICK_FROM_GALLERY) {
            return;
        }
        String path = resultCode == RESULT_OK && data != null && data.getData() != null
                ? getImagePath(data.getData()) : null;
        Bitmap bitmap = path != null ? ImageSave.getImageBitmap(path) : null;
        if (bitmap != null) {
            onCameraImageSelected(path, bitmap);
        } else {
            onMediaPickCanceled(requestCode);
        }
    }

    /**
     * File path of a media store image, or null when the store has no path for it.
     */
    private String getImagePath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
