/*
 * Covers the path from the creations grid to the full screen viewer: two images are written into
 * the app's external Pictures folder, the newest cell is clicked, and the resulting intent starts
 * FullScreenImageActivity. The zoom test drives TouchImageView with synthetic touch events and
 * reads its matrix directly, letting the main looper run long enough for the animations to finish.
 * The share test checks both the missing-app toast and the intent sent once the package is
 * installed.
 */
package com.galsania.indiandressphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPhotoCreationTest {
    File newest;

    @Before
    public void setUp() throws Exception {
        TestFiles.clearFileProviderRoots();
        File creations = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
        TestFiles.writeImage(new File(creations, "1.jpg"), 40, 30, Color.RED, 1000);
        // The test expects 2.jpg, written with the larger final argument, at position 0 of the
        // newest-first grid.
        newest = TestFiles.writeImage(new File(creations, "2.jpg"), 200, 100, Color.BLUE, 2000);
    }

    FullScreenImageActivity openNewest() {
        MyPhotoCreation creations = Robolectric.buildActivity(MyPhotoCreation.class).setup().get();
        GridView grid = creations.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Building the view for position 0 and clicking it runs the adapter's click lambda without
        // needing a laid-out grid.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent opened = shadowOf(creations).getNextStartedActivity();
        assertEquals(newest.getPath(), opened.getStringExtra("imagePath"));
        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void touch(TouchImageView view, long time, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /**
     * Two down-up pairs 100 ms apart, each held for 50 ms, form a double tap for the gesture
     * detector; the two-second idle lets the posted scale task run to its end.
     */
    static void doubleTap(TouchImageView view, long time, float x, float y) {
        for (long t = time; t <= time + 100; t += 100) {
            touch(view, t, MotionEvent.ACTION_DOWN, x, y);
            touch(view, t + 50, MotionEvent.ACTION_UP, x, y);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Indices 0, 2 and 5 are MSCALE_X, MTRANS_X and MTRANS_Y, and the tolerances absorb animation
     * rounding.
     */
    static void assertMatrix(TouchImageView view, float scale, float x, float y) {
        float[] values = new float[9];
        view.matrix.getValues(values);
        assertEquals(scale, values[0], 0.01);
        assertEquals(x, values[2], 0.5);
        assertEquals(y, values[5], 0.5);
    }

    @Test
    public void doubleTapZoomsDragPansAndSecondDoubleTapFits() {
        TouchImageView view = openNewest().findViewById(R.id.image);
        // The 200 by 100 image fills the view's width, so fit is width / 200 and the image starts
        // at x 0, vertically centred.
        float fit = view.getWidth() / 200f, top = (view.getHeight() - 100 * fit) / 2;
        assertMatrix(view, fit, 0, top);
        // Tapping at the left edge keeps x at 0, while the doubled image stays vertically centred.
        doubleTap(view, 1000, 0, view.getHeight() / 2f);
        assertMatrix(view, 2 * fit, 0, (view.getHeight() - 200 * fit) / 2);
        touch(view, 5000, MotionEvent.ACTION_DOWN, 100, 100);
        // Moving from x 100 to x 50 pans the matrix by -50.
        touch(view, 5010, MotionEvent.ACTION_MOVE, 50, 100);
        assertMatrix(view, 2 * fit, -50, (view.getHeight() - 200 * fit) / 2);
        // Moving on to x 500 pans by a further 450, to x 400; on lifting, the image is wider than
        // the view, so inBounds pulls its left edge back to 0.
        touch(view, 5020, MotionEvent.ACTION_MOVE, 500, 100);
        touch(view, 5030, MotionEvent.ACTION_UP, 500, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertMatrix(view, 2 * fit, 0, (view.getHeight() - 200 * fit) / 2);
        // The second double tap, wherever it lands, toggles back to the fitted scale and the
        // original placement.
        doubleTap(view, 9000, 100, 100);
        assertMatrix(view, fit, 0, top);
    }

    @Test
    public void whatsAppGetsTheImageOrAToast() {
        FullScreenImageActivity activity = openNewest();
        activity.findViewById(R.id.whatsapp).performClick();
        // Before the package is installed, the click only raises a toast and starts nothing.
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestFiles.install("com.whatsapp");
        activity.findViewById(R.id.whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI rather than a file path so that the receiving app can
        // read it.
        assertEquals("content", stream.getScheme());
    }
}
