/*
 * Stand-in for GPUImage's GL renderer: Robolectric, the app's host here, has no EGL, so the photo
 * is handed back as given (a copy, no filter applied). Registered in robolectric.properties.
 */
package renderer;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImage;

@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig(), false);
    }
}
