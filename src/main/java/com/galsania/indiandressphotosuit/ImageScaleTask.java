/*
 * Runnable that animates TouchImageView's zoom from currentScale to targetScale around
 * scaleCenterX and scaleCenterY, re-posting itself every 15 ms. Each pass applies a step factor
 * held in scaleChange. When the needed ratio is within 5% of 1, or a step would pass the target,
 * one last scale lands exactly on targetScale and onScaleFinished is called.
 */
package com.galsania.indiandressphotosuit;

class ImageScaleTask implements Runnable
{
    final TouchImageView touchImageView;

    ImageScaleTask(TouchImageView touchImageView)
    {
        this.touchImageView = touchImageView;
    }

    @Override
    public void run()
    {
        // ratio is the factor still needed; ratioDelta is positive when zooming in and negative
        // when zooming out.
        float ratio = touchImageView.targetScale / touchImageView.currentScale;
        float ratioDelta = ratio - 1.0f;
        if ( Math.abs( ratioDelta ) > 0.05 )
        {
            touchImageView.isAnimating = true;

            if ( touchImageView.targetScale > touchImageView.currentScale )
            {
                // Zooming in takes 20% of the delta per step: current 1 and target 2 give a step
                // of 1.2 and a current of 1.2, then a step of 1.133 and a current of 1.36.
                touchImageView.scaleChange = ratioDelta * 0.2f + 1.0f;
                touchImageView.currentScale *= touchImageView.scaleChange;

                if ( touchImageView.currentScale > touchImageView.targetScale )
                {
                    // The step is undone and scaleChange is set to 1, which skips the animated
                    // branch and goes to the exact final scale.
                    touchImageView.currentScale /= touchImageView.scaleChange;
                    touchImageView.scaleChange = 1.0f;
                }
            }
            else
            {
                // Zooming out takes half the delta per step: current 2 and target 1 give a step of
                // 0.75 and a current of 1.5, then a current of 1.25, then 1.125.
                touchImageView.scaleChange = 1.0f - ( 1.0f - ratio ) * 0.5f;
                touchImageView.currentScale *= touchImageView.scaleChange;

                if ( touchImageView.currentScale < touchImageView.targetScale )
                {
                    touchImageView.currentScale /= touchImageView.scaleChange;
                    touchImageView.scaleChange = 1.0f;
                }
            }

            // A scaleChange other than 1 means a real step was taken; it is applied to the matrix
            // and the task runs again.
            if (touchImageView.scaleChange != 1.0f)
            {
                touchImageView.matrix.postScale(touchImageView.scaleChange, touchImageView.scaleChange, touchImageView.scaleCenterX, touchImageView.scaleCenterY);
                touchImageView.handler.postDelayed(touchImageView.updateImageScaleTask, 15L);
                touchImageView.invalidate();
                System.out.println( "Entered mUpdateImageScale" );
                return;
            }
        }

        touchImageView.isAnimating = false;
        touchImageView.scaleChange = 1.0f;

        // The leftover factor closes the last gap; for example, a current of 1.03 with a target of
        // 1 is scaled by about 0.971.
        touchImageView.matrix.postScale(
            touchImageView.targetScale / touchImageView.currentScale,
            touchImageView.targetScale / touchImageView.currentScale,
            touchImageView.scaleCenterX,
            touchImageView.scaleCenterY );

        touchImageView.currentScale = touchImageView.targetScale;

        // Pending posts of updateImageScaleTask are dropped, so the finished animation does not
        // run another pass.
        touchImageView.handler.removeCallbacks( touchImageView.updateImageScaleTask );
        touchImageView.invalidate();
        touchImageView.onScaleFinished();

        System.out.println( "Entered mUpdateImageScale" );
    }
}
