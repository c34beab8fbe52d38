/*
 * Click handler that sends a back-button tap through ShareActivity.onBackPressed, so it follows
 * the same path as the system back key.
 */
package com.galsania.indiandressphotosuit;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener {
    final ShareActivity shareActivity;

    ShareBackClickListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        shareActivity.onBackPressed();
    }
}
