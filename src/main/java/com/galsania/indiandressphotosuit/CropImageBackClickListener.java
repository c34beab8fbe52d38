/*
 * Click handler that closes the crop screen by calling finish on the CropImageActivity1 instance
 * passed to its constructor.
 */
package com.galsania.indiandressphotosuit;

import android.view.View;

class CropImageBackClickListener implements View.OnClickListener {
    final CropImageActivity1 cropActivity;

    CropImageBackClickListener(CropImageActivity1 cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        cropActivity.finish();
    }
}
