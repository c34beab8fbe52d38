// Stand-in for the ad service's full-screen ad (not the real SDK): shows nothing, so show() reports it closed at once.
package com.google.android.gms.ads;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls onAdClosed at once; the SDK waits for dismissal.
     */
    public void show() {
        loaded = false;
        listener.onAdClosed();
    }
}
