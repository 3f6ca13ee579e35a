package com.veltalio.camera;

import android.hardware.Camera;

import java.util.List;

/**
 * Chooses camera sizes for a preview surface.
 */
public class CameraHelper {

    private static final double ASPECT_TOLERANCE = 0.1;

    /**
     * Returns the size whose shape matches the surface's (within 0.1 of its long/short side
     * ratio) and whose short side is nearest the surface's; when none matches the shape, the
     * size with the nearest short side. Camera sizes are landscape and the surface may be
     * portrait, so sides are compared long to long and short to short.
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
        double targetRatio = (double) Math.max(width, height) / Math.min(width, height);
        int targetShortSide = Math.min(width, height);

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            int diff = Math.abs(Math.min(size.width, size.height) - targetShortSide);
            if (Math.abs(ratio - targetRatio) <= ASPECT_TOLERANCE && diff < minDiff) {
                optimalSize = size;
                minDiff = diff;
            }
        }
        if (optimalSize == null) {
            for (Camera.Size size : sizes) {
                int diff = Math.abs(Math.min(size.width, size.height) - targetShortSide);
                if (diff < minDiff) {
                    optimalSize = size;
                    minDiff = diff;
                }
            }
        }
        return optimalSize;
    }
}
