/*
 * Click handler for the Instagram button that passes the tapped view straight to
 * ShareActivity.Instagram and does nothing else.
 */
package com.galsania.indiandressphotosuit;

import android.view.View;

class ShareInstagramClickListener implements View.OnClickListener {
    final ShareActivity shareActivity;

    ShareInstagramClickListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        shareActivity.Instagram(view);
    }
}
