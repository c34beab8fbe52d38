/*
 * Loads the image whose URI arrives as the intent's data into a crop view, then builds a row of
 * buttons at run time, each bound to a listener that sets an aspect ratio, goes back or finishes
 * the crop. Banner and interstitial ads start loading as soon as the screen is created. When the
 * crop is handed on, onEraseActivityStarted decides how the screen ends: either through the
 * interstitial, whose close callback calls onInterstitialClosed, or by finishing at once.
 */
package com.galsania.indiandressphotosuit;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;

/**
 * Crops the image the activity was started with, then hands it to EraseActivity.
 */
public class CropImageActivity1 extends Activity {
    /**
     * Static, so each onCreate overwrites it with the newest crop screen's view.
     */
    static CropImageView cropImageView;
    AdView adView;
    InterstitialAd interstitial;
    LinearLayout buttons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropImageView = findViewById(R.id.cropImageView);
        // If the URI can't be opened, the stack trace is printed and the crop view is left without
        // an image, but the screen still builds its buttons and ads.
        try {
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(getIntent().getData())));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        buttons = findViewById(R.id.buttons);
        // Buttons appear in the order they are added, so this sequence fixes their order inside
        // the buttons layout.
        addButton("Free", new FreeCropClickListener(this));
        addButton("1:1", new CropRatio1x1Listener(this));
        addButton("1:2", new CropRatio1x2Listener(this));
        addButton("2:1", new CropRatio2x1Listener(this));
        addButton("2:3", new CropRatio2x3Listener(this));
        addButton("3:2", new CropRatio3x2Listener(this));
        addButton("3:4", new CropRatio3x4Listener(this));
        addButton("4:5", new CropRatio4x5Listener(this));
        addButton("4:7", new CropRatio4x7Listener(this));
        addButton("5:3", new CropRatio5x3Listener(this));
        addButton("5:4", new CropRatio5x4Listener(this));
        addButton("5:6", new CropRatio5x6Listener(this));
        addButton("5:7", new CropRatio5x7Listener(this));
        addButton("9:16", new CropRatio9x16Listener(this));
        addButton("16:9", new CropRatio16x9Listener(this));
        addButton("Back", new CropImageBackClickListener(this));
        addButton("Done", new CropToEraseListener(this));
        adView = findViewById(R.id.adView);
        adView.setAdListener(new CropImageBannerListener(this));
        adView.loadAd();
        interstitial = new InterstitialAd();
        interstitial.setAdListener(new CropImageInterstitialListener(this));
        interstitial.loadAd();
    }

    /**
     * Builds a plain button with the given label and listener and appends it to buttons, which
     * must already have been looked up, as onCreate does before its first call.
     */
    void addButton(String word, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(word);
        button.setOnClickListener(listener);
        buttons.addView(button);
    }

    /**
     * With a loaded interstitial, the screen stays open until the ad's close reaches
     * onInterstitialClosed; otherwise it finishes now.
     */
    void onEraseActivityStarted() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            finish();
        }
    }

    void onInterstitialClosed() {
        finish();
    }
}
