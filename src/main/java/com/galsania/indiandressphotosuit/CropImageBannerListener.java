/*
 * Banner ad callback for the crop screen. When an ad loads, it makes the activity's adView
 * visible; a failed load only runs the base AdListener code, so the view's visibility stays as it
 * was.
 */
package com.galsania.indiandressphotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CropImageBannerListener extends AdListener {
    final CropImageActivity1 cropActivity;

    CropImageBannerListener(CropImageActivity1 cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        cropActivity.adView.setVisibility(View.VISIBLE);
    }
}
