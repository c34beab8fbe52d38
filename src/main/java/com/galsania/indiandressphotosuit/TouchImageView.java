/*
 * All drawing goes through the one matrix, which onSizeChanged resets to the fitted, centred
 * placement and which drags and the animation tasks then change. A double tap only records the
 * zoom centre and target scale and posts the scale task to the main-thread handler. A drag moves
 * the matrix directly, and lifting after a drag asks onScaleFinished for in-bounds targets and
 * posts the position task. While isAnimating is set, touches are ignored, so a drag cannot fight
 * an animation.
 */
package com.galsania.indiandressphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws its bitmap through matrix: fitted and centred at first, zoomed by a double tap and
 * panned by a drag; ImageScaleTask and ImagePositionTask animate it.
 */
public class TouchImageView extends View {
    final Matrix matrix = new Matrix();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable updateImageScaleTask = new ImageScaleTask(this);
    final Runnable updateImagePositionTask = new ImagePositionTask(this);
    final GestureDetector gestureDetector;
    Bitmap bitmap;
    /**
     * fitScale is the scale at which the whole bitmap fits inside the view; a double tap toggles
     * targetScale between it and twice it.
     */
    float fitScale = 1.0f, currentScale = 1.0f, targetScale = 1.0f, scaleChange = 1.0f;
    float currentX, currentY, targetX, targetY, scaleCenterX, scaleCenterY, lastX, lastY;
    /**
     * dragged records that a move happened since the last up, so a plain tap does not trigger the
     * snap back into bounds.
     */
    boolean isAnimating, dragged;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zooms in about the tap, or back out to the fitted scale.
                scaleCenterX = e.getX();
                scaleCenterY = e.getY();
                // With fitScale 5.4, a tap at scale 5.4 targets 10.8, and a tap at 10.8 targets
                // 5.4.
                targetScale = currentScale > fitScale ? fitScale : fitScale * 2;
                handler.post(updateImageScaleTask);
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // setImageBitmap must come before the first layout, because this method reads the bitmap.
        // Example: a 1080 by 1920 view and a 200 by 100 bitmap give fitScale min(5.4, 19.2) = 5.4,
        // so the image is drawn 1080 by 540 at x 0 and y (1920 - 540) / 2 = 690.
        fitScale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        currentScale = targetScale = fitScale;
        currentX = (w - bitmap.getWidth() * fitScale) / 2;
        currentY = (h - bitmap.getHeight() * fitScale) / 2;
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate(currentX, currentY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first; an event it consumes, or any event during
        // an animation, neither pans nor updates lastX and lastY.
        if (gestureDetector.onTouchEvent(event) || isAnimating) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Pans by the distance since the previous event. lastX and lastY are set on the down
            // event, so the first move is measured from where the finger landed.
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            dragged = true;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP && dragged) {
            dragged = false;
            onScaleFinished();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * Eases the image back in bounds: centred where it is smaller than the view, its edges held
     * to the view's where it is larger.
     */
    void onScaleFinished() {
        float[] values = new float[9];
        matrix.getValues(values);
        // currentX and currentY are refreshed from the matrix because drags change the matrix
        // without updating them.
        currentX = values[Matrix.MTRANS_X];
        currentY = values[Matrix.MTRANS_Y];
        targetX = inBounds(currentX, getWidth(), bitmap.getWidth() * values[Matrix.MSCALE_X]);
        targetY = inBounds(currentY, getHeight(), bitmap.getHeight() * values[Matrix.MSCALE_X]);
        handler.post(updateImagePositionTask);
    }

    /**
     * Example along one axis: a 2160-wide image in a 1080-wide view dragged to 400 gives min(0,
     * max(-1080, 400)) = 0, putting its left edge on the view's; a 540-wide image gives (1080 -
     * 540) / 2 = 270 whatever the position.
     */
    static float inBounds(float position, float viewSize, float imageSize) {
        if (imageSize < viewSize) {
            return (viewSize - imageSize) / 2;
        }
        return Math.min(0, Math.max(viewSize - imageSize, position));
    }
}
