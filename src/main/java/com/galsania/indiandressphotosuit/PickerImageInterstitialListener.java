/*
 * Interstitial ad callback that returns control to the image picker by calling its
 * onInterstitialClosed once the user closes the ad.
 */
package com.galsania.indiandressphotosuit;

import com.google.android.gms.ads.AdListener;

class PickerImageInterstitialListener extends AdListener {
    final PickerImageActivity pickerActivity;

    PickerImageInterstitialListener(PickerImageActivity pickerActivity) {
        this.pickerActivity = pickerActivity;
    }

    @Override
    public void onAdClosed() {
        this.pickerActivity.onInterstitialClosed();
    }
}
