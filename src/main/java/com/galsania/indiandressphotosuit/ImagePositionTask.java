/*
 * Runnable that glides TouchImageView's matrix toward targetX and targetY by re-posting itself on
 * the view's handler every 25 ms. Each pass re-reads the matrix, moves the image by 30% of the
 * remaining gap, and redraws. Once both gaps drop below 5 pixels, it moves the image exactly onto
 * the target and clears isAnimating.
 */
package com.galsania.indiandressphotosuit;

import android.graphics.Matrix;

class ImagePositionTask implements Runnable
{
    final TouchImageView touchImageView;

    ImagePositionTask(TouchImageView touchImageView)
    {
        this.touchImageView = touchImageView;
    }

    @Override
    public void run()
    {
        // The gap is measured against the currentX and currentY read on the previous pass, before
        // this pass re-reads the matrix.
        if( Math.abs( touchImageView.targetX - touchImageView.currentX ) >= 5.0f || Math.abs( touchImageView.targetY - touchImageView.currentY ) >= 5.0f )
        {
            touchImageView.isAnimating = true;
            float[] values = new float[9];
            touchImageView.matrix.getValues( values );
            // Reading the matrix each pass means the step is taken from where the image actually
            // is now.
            touchImageView.currentScale = values[ Matrix.MSCALE_X ];
            touchImageView.currentX = values[ Matrix.MTRANS_X ] ;
            touchImageView.currentY = values[ Matrix.MTRANS_Y ];

            // The step is 30% of the gap, so a 100-pixel gap shrinks to 70, 49, 34.3 and so on
            // over successive passes.
            touchImageView.matrix.postTranslate(
                ( ( touchImageView.targetX - touchImageView.currentX ) * 0.3f ),
                ( ( touchImageView.targetY - touchImageView.currentY ) * 0.3f ) );

            // Posting this same instance again keeps the loop running until the else branch is
            // reached.
            touchImageView.handler.postDelayed( this, 25 );
        }
        else
        {
            touchImageView.isAnimating = false;
            // Any queued post of updateImagePositionTask is dropped, so no further pass follows
            // the final one.
            touchImageView.handler.removeCallbacks( touchImageView.updateImagePositionTask );

            float[] values = new float[9];
            touchImageView.matrix.getValues( values );
            touchImageView.currentScale = values[ Matrix.MSCALE_X ];
            touchImageView.currentX = values[ Matrix.MTRANS_X ] ;
            touchImageView.currentY = values[ Matrix.MTRANS_Y ];

            // Translating by the whole remaining gap puts the image exactly at targetX and
            // targetY.
            touchImageView.matrix.postTranslate(
                ( touchImageView.targetX - touchImageView.currentX ),
                ( touchImageView.targetY - touchImageView.currentY ) );
        }

        touchImageView.invalidate();

        System.out.println( "Entered mUpdateImagePositionTask" );
    }
}
