/*
 * Click handler for the Facebook button that passes the tapped view straight to
 * ShareActivity.Facebook and does nothing else.
 */
package com.galsania.indiandressphotosuit;

import android.view.View;

class ShareFacebookClickListener implements View.OnClickListener {
    final ShareActivity shareActivity;

    ShareFacebookClickListener(ShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        shareActivity.Facebook(view);
    }
}
