/*
 * Interstitial ad callback that calls the static MyPhotoCreation.onInterstitialClosed when the ad
 * is dismissed, without using the stored activity instance.
 */
package com.galsania.indiandressphotosuit;

import com.google.android.gms.ads.AdListener;

class MyPhotoCreationInterstitialListener extends AdListener {
    final MyPhotoCreation creationActivity;

    MyPhotoCreationInterstitialListener(MyPhotoCreation creationActivity) {
        this.creationActivity = creationActivity;
    }

    @Override
    public void onAdClosed() {
        MyPhotoCreation.onInterstitialClosed();
    }
}
