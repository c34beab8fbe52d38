/*
 * Banner ad callback for the share screen. When an ad loads, it makes ShareActivity's adView
 * visible; a failed load only runs the base AdListener code and leaves the view unchanged.
 */
package com.galsania.indiandressphotosuit;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ShareBannerListener extends AdListener {
    final ShareActivity shareActivity;

    ShareBannerListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        shareActivity.adView.setVisibility(View.VISIBLE);
    }
}
