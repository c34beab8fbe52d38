/*
 * Holds the cropped bitmap in a static field, which CropToEraseListener fills before EraseActivity
 * opens; instances also carry a width and height.
 */
package com.galsania.indiandressphotosuit;

import android.graphics.Bitmap;

class CropResult {
    public static Bitmap croppedImage = null;

    public int width;
    private final int height;

    public CropResult(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
