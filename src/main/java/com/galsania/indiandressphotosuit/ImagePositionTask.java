package com.galsania.indiandressphotosuit;

/**
 * Eases the image toward targetX/targetY, moving 30% of the remaining distance every 25 ms.
 */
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
        // The test uses currentX/currentY as last stored; this run re-reads them from the matrix
        // afterwards.
        if( Math.abs( touchImageView.targetX - touchImageView.currentX ) >= 5.0f || Math.abs( touchImageView.targetY - touchImageView.currentY ) >= 5.0f )
        {
            touchImageView.isAnimating = true;
            float[] values = new float[9];
            // Matrix slots 0, 2 and 5 are the x scale and the x and y translation.
            touchImageView.matrix.getValues( values );
            touchImageView.currentScale = values[ 0 ];
            touchImageView.currentX = values[ 2 ] ;
            touchImageView.currentY = values[ 5 ];

            // Example: 100 px away moves 30, then 21, then about 15, until under 5 px.
            touchImageView.matrix.postTranslate(
                ( ( touchImageView.targetX - touchImageView.currentX ) * 0.3f ),
                ( ( touchImageView.targetY - touchImageView.currentY ) * 0.3f ) );

            touchImageView.handler.postDelayed( this, 25 );
        }
        else
        {
            touchImageView.isAnimating = false;
            // Cancels any pending repost, then translates the exact remainder so the image lands
            // on target.
            touchImageView.handler.removeCallbacks( touchImageView.updateImagePositionTask );

            float[] values = new float[9];
            touchImageView.matrix.getValues( values );
            touchImageView.currentScale = values[ 0 ];
            touchImageView.currentX = values[ 2 ] ;
            touchImageView.currentY = values[ 5 ];

            touchImageView.matrix.postTranslate(
                ( touchImageView.targetX - touchImageView.currentX ),
                ( touchImageView.targetY - touchImageView.currentY ) );
        }

        touchImageView.invalidate();

        System.out.println( "Entered mUpdateImagePositionTask" );
    }
}
