/*
 * Interstitial ad callback that returns control to the share screen by calling its
 * onInterstitialClosed once the ad is closed.
 */
package com.galsania.indiandressphotosuit;

import com.google.android.gms.ads.AdListener;

class ShareInterstitialListener extends AdListener {
    final ShareActivity shareActivity;

    ShareInterstitialListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onAdClosed() {
        shareActivity.onInterstitialClosed();
    }
}
