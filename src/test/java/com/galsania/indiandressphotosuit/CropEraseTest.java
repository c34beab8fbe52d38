/*
 * Runs the crop and erase screens under Robolectric with native graphics, so real bitmaps are
 * decoded, cropped and compared pixel by pixel. startCrop writes a 400 by 300 blue PNG into the
 * cache folder and opens the crop screen on its file URI, and the tests then press the generated
 * buttons by label. The erase test bypasses cropping by setting CropResult.croppedImage directly
 * before the erase screen is created, since that screen copies it in onCreate.
 */
package com.galsania.indiandressphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropEraseTest {
    CropImageActivity1 startCrop() throws Exception {
        File image = TestFiles.writeImage(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), 400, 300, Color.BLUE, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity1.class).setData(Uri.fromFile(image));
        CropImageActivity1 activity = Robolectric.buildActivity(CropImageActivity1.class, intent).setup().get();
        // Idling the main looper runs work posted during setup before the test inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks every button whose label equals word; the cast assumes the layout holds only buttons,
     * as addButton makes them.
     */
    static void click(ViewGroup buttons, String word) {
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((Button) buttons.getChildAt(i)).getText().equals(word)) {
                buttons.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void ratioThenDoneHandsEraseACropOfThatRatio() throws Exception {
        CropImageActivity1 activity = startCrop();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        click(activity.buttons, "2:3");
        click(activity.buttons, "Done");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EraseActivity.class.getName(), started.getComponent().getClassName());
        Bitmap cropped = CropResult.croppedImage;
        // A 2:3 crop of the 400 by 300 image must have a width over height ratio near 0.667,
        // within 0.02.
        assertEquals(2 / 3.0, cropped.getWidth() / (double) cropped.getHeight(), 0.02);
        // The crop screen is expected to be ending after the hand-off, whichever branch of
        // onEraseActivityStarted ran.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesCropScreen() throws Exception {
        CropImageActivity1 activity = startCrop();
        click(activity.buttons, "Back");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dragErasesWhiteAndSaveOpensShare() throws Exception {
        CropResult.croppedImage = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        CropResult.croppedImage.eraseColor(Color.BLUE);
        EraseActivity activity = Robolectric.buildActivity(EraseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View image = activity.findViewById(R.id.image);
        long now = SystemClock.uptimeMillis();
        // A single down event at the view's centre is enough, because each touch event paints one
        // dot.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, image.getWidth() / 2f, image.getHeight() / 2f, 0));
        // On the 100 by 100 image the centre touch lands on pixel 50,50, inside the radius-20 dot,
        // while pixel 2,2 is about 68 pixels away and stays blue.
        assertEquals(Color.WHITE, activity.bitmap.getPixel(50, 50));
        assertEquals(Color.BLUE, activity.bitmap.getPixel(2, 2));
        activity.findViewById(R.id.save).performClick();
        String path = shadowOf(activity).getNextStartedActivity().getStringExtra("imagePath");
        // The saved file must sit in the app's external Pictures folder, the one MyPhotoCreation
        // lists, and still be white at the dot after JPEG compression.
        assertEquals(activity.getExternalFilesDir("Pictures"), new File(path).getParentFile());
        assertEquals(Color.WHITE, BitmapFactory.decodeFile(path).getPixel(50, 50));
    }
}
