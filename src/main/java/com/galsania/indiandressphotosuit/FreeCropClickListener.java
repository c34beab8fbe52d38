package com.galsania.indiandressphotosuit;

import android.view.View;

/**
 * Click handler that turns off aspect-ratio locking on the shared cropImageView, so the crop frame
 * can again be resized freely after a CropRatio listener fixed it.
 */
class FreeCropClickListener implements View.OnClickListener {
    final CropImageActivity1 cropActivity;

    FreeCropClickListener(CropImageActivity1 cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        CropImageActivity1.cropImageView.setFixedAspectRatio(false);
    }
}
