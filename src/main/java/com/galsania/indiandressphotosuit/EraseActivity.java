/*
 * Paints white dots onto a mutable copy of the shared cropped bitmap wherever the image is
 * touched. It then saves the result as a JPEG and opens the share screen with the file's path. The
 * copy, the canvas drawing into it and the white paint are made once in onCreate and reused by
 * every touch, and save writes whatever the copy holds at that moment.
 */
package com.galsania.indiandressphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Erases round white spots from the cropped image under the finger, then saves it.
 */
public class EraseActivity extends Activity {
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        // A Canvas can only draw into a mutable bitmap, hence the copy; painting also leaves the
        // shared cropped image itself unchanged.
        bitmap = CropResult.croppedImage.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        ImageView image = findViewById(R.id.image);
        image.setImageBitmap(bitmap);
        // Every down, move and up event paints one dot; returning true keeps the move events
        // coming.
        image.setOnTouchListener((view, event) -> {
            // From the view's coordinates to the bitmap's.
            Matrix inverse = new Matrix();
            image.getImageMatrix().invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            // Radius 20 is in bitmap pixels, so on screen the dot grows or shrinks with the
            // image's display scale.
            canvas.drawCircle(point[0], point[1], 20, paint);
            image.invalidate();
            return true;
        });
        findViewById(R.id.save).setOnClickListener(view -> save());
    }

    void save() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        // The stream is closed before the share screen starts, and if writing fails the method
        // returns without starting it. The file name is the current time in milliseconds.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        startActivity(new Intent(this, ShareActivity.class).putExtra("imagePath", file.getPath()));
    }
}
