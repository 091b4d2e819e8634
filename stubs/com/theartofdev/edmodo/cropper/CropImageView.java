// Small replacement for the Android-Image-Cropper library (not served by the registry): only what the app calls.
package com.theartofdev.edmodo.cropper;

/**
 * The app uses only the Guidelines option from here; CropImageActivity draws no crop window, so
 * it shows no guidelines in any mode.
 */
public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
