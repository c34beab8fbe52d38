/*
 * Interstitial ad callback that hands control back to the crop screen by calling
 * onInterstitialClosed once the user dismisses the ad.
 */
package com.galsania.indiandressphotosuit;

import com.google.android.gms.ads.AdListener;

class CropImageInterstitialListener extends AdListener {
    final CropImageActivity1 cropActivity;

    CropImageInterstitialListener(CropImageActivity1 cropActivity) {
        this.cropActivity = cropActivity;
    }

    @Override
    public void onAdClosed() {
        cropActivity.onInterstitialClosed();
    }
}
