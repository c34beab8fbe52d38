/*
 * Shows the saved JPEG named by the imagePath extra and sends it to one chosen app through an
 * ACTION_SEND intent carrying a content URI and a promotional text. Back presses go through the
 * interstitial when one has loaded, and its close callback finishes the screen; otherwise back
 * behaves normally.
 */
package com.galsania.indiandressphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * Shows the saved image and shares it to Facebook or Instagram.
 */
public class ShareActivity extends Activity {
    String imagePath;
    AdView adView;
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        imagePath = getIntent().getStringExtra("imagePath");
        ImageView image = findViewById(R.id.image);
        image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.facebook).setOnClickListener(new ShareFacebookClickListener(this));
        findViewById(R.id.instagram).setOnClickListener(new ShareInstagramClickListener(this));
        findViewById(R.id.back).setOnClickListener(new ShareBackClickListener(this));
        adView = findViewById(R.id.adView);
        adView.setAdListener(new ShareBannerListener(this));
        adView.loadAd();
        interstitial = new InterstitialAd();
        interstitial.setAdListener(new ShareInterstitialListener(this));
        interstitial.loadAd();
    }

    /**
     * Both entry points only choose the target package and the name used in the toast; share does
     * the rest.
     */
    public void Facebook(View view) {
        share("com.facebook.katana", "Facebook");
    }

    public void Instagram(View view) {
        share("com.instagram.android", "Instagram");
    }

    void share(String packageName, String appName) {
        // The launch-intent lookup serves as the installed check: a package without one gets a
        // toast, and nothing is started.
        if (getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            Toast.makeText(getApplicationContext(), appName + " not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/jpeg").setPackage(packageName);
        // A FileProvider content URI, under the same authority PickerImageActivity uses for camera
        // output, lets the target app read the file named by this screen's path.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.galsania.indiandressphotosuit.provider", new File(imagePath)));
        // The text is ShareConstants' message and link joined by a single space.
        intent.putExtra(Intent.EXTRA_TEXT, ShareConstants.shareMessage + " " + ShareConstants.shareLink);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When the ad shows, the default back handling is skipped and the screen finishes later
        // through onInterstitialClosed.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            super.onBackPressed();
        }
    }

    void onInterstitialClosed() {
        finish();
    }
}
