/*
 * Click handler that locks the crop frame of the static CropImageActivity1.cropImageView to a 4:5
 * width-to-height ratio.
 */
package com.galsania.indiandressphotosuit;

import android.view.View;

class CropRatio4x5Listener implements View.OnClickListener
{
    final CropImageActivity1 cropActivity;

    CropRatio4x5Listener(CropImageActivity1 cropImageActivity1) {
        this.cropActivity = cropImageActivity1;
    }

    @Override
    public void onClick(View v)
    {
        // Ratio locking is switched on here; FreeCropClickListener switches it off again.
        CropImageActivity1.cropImageView.setFixedAspectRatio(true);
        CropImageActivity1.cropImageView.setAspectRatio(4, 5);
    }
}
