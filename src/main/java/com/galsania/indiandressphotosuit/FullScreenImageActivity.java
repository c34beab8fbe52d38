/*
 * Decodes the file named by the imagePath extra into a zoomable image view and wires the share
 * button and the banner ad.
 */
package com.galsania.indiandressphotosuit;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;

/**
 * Shows one creation full screen, to zoom, pan and send to WhatsApp.
 */
public class FullScreenImageActivity extends Activity {
    String imagePath;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        imagePath = getIntent().getStringExtra("imagePath");
        TouchImageView image = findViewById(R.id.image);
        // The bitmap is set here, before the view is first sized, because TouchImageView's
        // onSizeChanged reads it to compute the fitted scale.
        image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.whatsapp).setOnClickListener(new WhatsAppShareListener(this));
        adView = findViewById(R.id.adView);
        adView.setAdListener(new FullScreenAdListener(this));
        adView.loadAd();
    }
}
