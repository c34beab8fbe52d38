/*
 * Lists the files in the app's own external Pictures folder, where EraseActivity saves, in a
 * newest-first grid whose image cells get centre-cropped thumbnails. A tap shows the interstitial
 * if one is ready and opens the file full screen. The interstitial is static so that the static
 * onInterstitialClosed can reload it for the next tap.
 */
package com.galsania.indiandressphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import com.galsania.indiandressphotosuit.gridgallery.GalleryAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

/**
 * "My Creations": a grid of the saved images; a tap opens one full screen.
 */
public class MyPhotoCreation extends Activity {
    static InterstitialAd interstitial;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creations);
        adView = findViewById(R.id.adView);
        adView.setAdListener(new MyPhotoCreationBannerListener(this));
        adView.loadAd();
        interstitial = new InterstitialAd();
        interstitial.setAdListener(new MyPhotoCreationInterstitialListener(this));
        interstitial.loadAd();
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new GalleryAdapter(this, GalleryAdapter.listFiles(getExternalFilesDir(Environment.DIRECTORY_PICTURES)),
                (imageView, uri, position) -> Picasso.with(this).load(uri).fit().centerCrop().into(imageView),
                item -> {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                    // The full screen activity starts right after show is called, whether or not
                    // the ad was shown; the path comes from the item's file URI.
                    startActivity(new Intent(this, FullScreenImageActivity.class).putExtra("imagePath", item.getUri().getPath()));
                }));
    }

    /**
     * Reloads the static interstitial after it closes; the field refers to the interstitial of the
     * most recently created screen.
     */
    static void onInterstitialClosed() {
        interstitial.loadAd();
    }
}
