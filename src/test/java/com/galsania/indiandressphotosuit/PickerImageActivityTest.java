/*
 * Exercises the launcher grid against a public Pictures folder that holds two images and a text
 * file. setUp writes the files, starts PickerImageActivity and keeps its grid. tap builds the cell
 * view for a position and clicks it, and assertCropOpened checks that the next started activity is
 * the crop screen with the expected URI. The camera and picker tests feed results back through
 * receiveResult, which reaches onActivityResult, and they expect the crop screen to open with no
 * further step.
 */
package com.galsania.indiandressphotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerImageActivityTest {
    File newest;
    PickerImageActivity activity;
    GridView grid;

    @Before
    public void setUp() throws Exception {
        TestFiles.clearFileProviderRoots();
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        TestFiles.writeImage(new File(pictures, "old.jpg"), 40, 30, Color.RED, 2000);
        // new.PNG is the newest file and, by its lower-cased extension, an image; notes.txt, the
        // oldest, becomes an other-file cell.
        newest = TestFiles.writeImage(new File(pictures, "new.PNG"), 40, 30, Color.BLUE, 3000);
        new File(pictures, "notes.txt").createNewFile();
        new File(pictures, "notes.txt").setLastModified(1000);
        activity = Robolectric.buildActivity(PickerImageActivity.class).setup().get();
        grid = activity.findViewById(R.id.grid);
    }

    void tap(int position) {
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    void assertCropOpened(Uri uri) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropImageActivity1.class.getName(), started.getComponent().getClassName());
        assertEquals(uri, started.getData());
    }

    @Test
    public void newestImageCellOpensCropScreen() {
        // Five cells: the camera, the picker, then new.PNG, old.jpg and notes.txt in newest-first
        // order, so the newest image sits at position 2.
        assertEquals(5, grid.getAdapter().getCount());
        tap(2);
        assertCropOpened(Uri.fromFile(newest));
    }

    @Test
    public void pickerCellPicksForRequestTwo() {
        tap(1);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The picker starts for result with request code 2, the code onActivityResult treats as a
        // pick whose URI is in data.
        assertEquals(2, pick.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertCropOpened(picked);
    }

    @Test
    public void cameraCellCapturesIntoPictures() {
        tap(0);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.galsania.indiandressphotosuit.provider", output.getAuthority());
        // No data comes back because the camera writes to the file named in advance, and the crop
        // screen gets that file's URI.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertCropOpened(Uri.fromFile(activity.cameraFile));
        // The capture file goes into the same public Pictures folder that the grid lists.
        assertEquals(newest.getParentFile(), activity.cameraFile.getParentFile());
    }

    @Test
    public void otherCellAsksForAPhoto() {
        // Position 4 is notes.txt, which is not an image, so a toast appears and nothing starts.
        tap(4);
        assertEquals("Please choose a photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void imageCellGetsItsThumbnail() throws Exception {
        // getChildAt needs the grid to be laid out, which setup has done. The loop polls up to 20
        // times, sleeping and idling the main looper between checks, because the thumbnail arrives
        // later than the cell.
        ImageView cell = (ImageView) grid.getChildAt(2);
        for (int i = 0; i < 20 && cell.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(cell.getDrawable());
    }
}
