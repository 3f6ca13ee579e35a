package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for Android-Image-Cropper's CropImageView. The stand-in cropper has no interactive crop
 * window (CropImageActivity crops the centre square), so only the guideline setting its callers
 * pass remains.
 */
public final class CropImageView {

    private CropImageView() {
    }

    /**
     * When the crop window shows its rule-of-thirds guidelines.
     */
    public enum Guidelines {
        ON
    }
}
