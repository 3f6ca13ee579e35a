package com.veltalio.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.veltalio.utility.ImageUtil;

/**
 * The camera screen's bitmap helpers: ImageUtil's (getCircledBitmap) plus rotation.
 */
public class ImageHelper extends ImageUtil {

    /**
     * Returns a new bitmap turned clockwise by the given degrees.
     */
    public static Bitmap getRotatedBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
