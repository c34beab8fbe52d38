/*
 * Click handler that stores the crop frame's contents in CropResult.croppedImage, opens
 * EraseActivity, and then notifies the crop activity.
 */
package com.galsania.indiandressphotosuit;

import android.content.Intent;
import android.view.View;

class CropToEraseListener implements View.OnClickListener {
    final CropImageActivity1 cropActivity;

    CropToEraseListener(CropImageActivity1 cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        // The bitmap is stored before the launch, so it is already set when the next screen
        // starts.
        CropResult.croppedImage = CropImageActivity1.cropImageView.getCroppedImage();
        // If startActivity throws, the exception is printed and onEraseActivityStarted is skipped.
        try {
            cropActivity.startActivity(new Intent(cropActivity, EraseActivity.class));
            cropActivity.onEraseActivityStarted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
