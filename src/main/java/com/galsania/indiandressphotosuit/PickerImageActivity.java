/*
 * Shows a grid whose first two cells are the camera and the system picker, followed by the files
 * of the public Pictures folder, newest first. An image from any of the three sources is recorded
 * in selectedUri and the interstitial is shown if it has loaded; onInterstitialClosed then opens
 * the crop screen with that URI. Without a loaded ad, the crop screen opens at once. Camera
 * capture and picking return through onActivityResult, which needs cameraFile to still hold the
 * file the camera was told to write.
 */
package com.galsania.indiandressphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.galsania.indiandressphotosuit.gridgallery.GalleryAdapter;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.List;

/**
 * The launcher: a grid of the camera, the picker and the public Pictures folder's files.
 */
public class PickerImageActivity extends Activity {
    static final int CAMERA_REQUEST = 1;
    final File picturesDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
    InterstitialAd interstitial;
    /**
     * Set by openCamera and read back in onActivityResult to build the URI handed to the crop
     * screen.
     */
    File cameraFile;
    Uri selectedUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        interstitial = new InterstitialAd();
        interstitial.setAdListener(new PickerImageInterstitialListener(this));
        interstitial.loadAd();
        List<GalleryAdapter.Item> items = GalleryAdapter.listFiles(picturesDir);
        // The listing is a mutable list, so the two fixed cells are inserted ahead of the files:
        // they take positions 0 and 1, and the files start at position 2.
        items.add(0, new GalleryAdapter.Item(GalleryAdapter.Item.CAMERA, null));
        items.add(1, new GalleryAdapter.Item(GalleryAdapter.Item.PICKER, null));
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new GalleryAdapter(this, items, new PickerImageLoader(this), new PickerImageSelectionListener(this)));
    }

    void openCamera() {
        // The folder may not exist yet. The camera app writes into it through a FileProvider
        // content URI, with write permission granted on the intent.
        picturesDir.mkdirs();
        cameraFile = new File(picturesDir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.galsania.indiandressphotosuit.provider", cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    Intent createPickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns here, leaving selectedUri and the screen unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 2 is the one the picker result returns with, carrying the chosen URI in
        // data; the camera result needs no data because its file was named in advance.
        if (requestCode == 2) {
            onImageSelected(data.getData());
        } else if (requestCode == CAMERA_REQUEST) {
            onImageSelected(Uri.fromFile(cameraFile));
        }
    }

    /**
     * selectedUri is stored before the ad is shown because the crop screen is opened later from
     * onInterstitialClosed, which reads it.
     */
    void onImageSelected(Uri uri) {
        selectedUri = uri;
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            onInterstitialClosed();
        }
    }

    void onOtherItemSelected() {
        Toast.makeText(getApplicationContext(), "Please choose a photo", Toast.LENGTH_SHORT).show();
    }

    void onInterstitialClosed() {
        startActivity(new Intent(this, CropImageActivity1.class).setData(selectedUri));
    }
}
