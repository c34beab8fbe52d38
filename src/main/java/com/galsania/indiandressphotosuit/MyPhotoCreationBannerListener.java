/*
 * Banner ad callback for the MyPhotoCreation screen. When an ad loads, it makes the activity's
 * adView visible; a failed load only runs the base AdListener code and leaves visibility
 * unchanged.
 */
package com.galsania.indiandressphotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class MyPhotoCreationBannerListener extends AdListener {
    final MyPhotoCreation creationActivity;

    MyPhotoCreationBannerListener(MyPhotoCreation creationActivity) {
        this.creationActivity = creationActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.creationActivity.adView.setVisibility(View.VISIBLE);
    }
}
