/*
 * Robolectric tests of ShareActivity. Each test starts it on an image file written fresh for that
 * test, clicks one of its buttons, and then checks the intent it started, the toast it showed, or
 * that it is finishing.
 */
package com.galsania.indiandressphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    ShareActivity activity;

    @Before
    public void setUp() throws Exception {
        // This must run before the activity is built, because the activity turns the saved path
        // into a content URI, and stale cached roots would map that path against another test's
        // folders.
        TestFiles.clearFileProviderRoots();
        File saved = TestFiles.writeImage(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "1.jpg"), 40, 30, Color.BLUE, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("imagePath", saved.getPath());
        activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void facebookGetsTheImageAndText() {
        // The stub AdView calls onAdLoaded synchronously inside loadAd, so the banner's state is
        // settled as soon as setup() returns.
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // This registers a launcher activity for the Facebook package, so the package manager
        // resolves it. The Instagram test leaves this out and so gets the not-installed path.
        TestFiles.install("com.facebook.katana");
        activity.findViewById(R.id.facebook).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals("image/jpeg", sent.getType());
        // The image is passed as a content URI under the app's provider authority, not as a raw
        // file path.
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.galsania.indiandressphotosuit.provider", stream.getAuthority());
        assertEquals(ShareConstants.shareMessage + " " + ShareConstants.shareLink, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void missingInstagramGivesToast() {
        activity.findViewById(R.id.instagram).performClick();
        assertEquals("Instagram not installed", ShadowToast.getTextOfLatestToast());
        // Null means that no activity was started after the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backShowsInterstitialThenFinishes() {
        activity.findViewById(R.id.back).performClick();
        // The stub's show() sets loaded back to false and calls onAdClosed straight away, so this
        // shows that the ad was shown and its close callback ran within the click.
        assertFalse(activity.interstitial.isLoaded());
        assertTrue(activity.isFinishing());
    }
}
