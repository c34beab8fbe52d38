/*
 * Banner ad callback for the full-screen image viewer. When an ad loads, it makes
 * FullScreenImageActivity's adView visible; a failed load only runs the base AdListener code and
 * leaves the view as it was.
 */
package com.galsania.indiandressphotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class FullScreenAdListener extends AdListener {
    final FullScreenImageActivity fullScreenActivity;

    FullScreenAdListener(FullScreenImageActivity fullScreenActivity) {
        this.fullScreenActivity = fullScreenActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.fullScreenActivity.adView.setVisibility(View.VISIBLE);
    }
}
