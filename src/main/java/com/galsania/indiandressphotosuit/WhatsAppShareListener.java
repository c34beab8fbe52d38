/*
 * Click handler that shares the image at FullScreenImageActivity.imagePath to WhatsApp. If the app
 * cannot be launched, it shows a toast and stops. Otherwise it wraps the file in a FileProvider
 * content URI, adds the ShareConstants message and link as text, and sends an ACTION_SEND intent
 * to that package.
 */
package com.galsania.indiandressphotosuit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

class WhatsAppShareListener implements View.OnClickListener {
    final FullScreenImageActivity fullScreenActivity;

    WhatsAppShareListener(FullScreenImageActivity fullScreenActivity) {
        this.fullScreenActivity = fullScreenActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // A null launch intent is taken to mean WhatsApp is absent, so no share intent is
            // built.
            if (this.fullScreenActivity.getPackageManager().getLaunchIntentForPackage("com.whatsapp") == null) {
                try {
                    Toast.makeText(this.fullScreenActivity.getApplicationContext(), "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // Setting the package sends the intent straight to WhatsApp instead of showing a
                // chooser.
                intent.setPackage("com.whatsapp");
                // getUriForFile throws IllegalArgumentException when the file is outside the paths
                // this provider authority declares; the catch below turns that into the "Could not
                // share" toast.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this.fullScreenActivity.getApplicationContext(), "com.galsania.indiandressphotosuit.provider", new File(this.fullScreenActivity.imagePath)));
                // The shared text is the message and the link joined by a single space.
                intent.putExtra(Intent.EXTRA_TEXT, ShareConstants.shareMessage + " " + ShareConstants.shareLink);
                intent.setType("image/jpeg");
                this.fullScreenActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this.fullScreenActivity.getApplicationContext(), "Could not share", Toast.LENGTH_SHORT).show();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
