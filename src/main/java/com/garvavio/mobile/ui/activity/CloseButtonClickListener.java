/*
 * Click listener that finishes the activity held by its VideoDetailCallback, closing that screen
 * when the bound view is tapped.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class CloseButtonClickListener implements View.OnClickListener {
    final VideoDetailCallback callback;

    CloseButtonClickListener(VideoDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.finish();
    }
}
