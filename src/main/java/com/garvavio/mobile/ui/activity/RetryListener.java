/*
 * Click listener that reloads user info through the activity held by the UserInfoCallback it was
 * built with.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

/**
 * Asks for the user again after the load failed.
 */
class RetryListener implements View.OnClickListener {

    final UserInfoCallback callback;

    RetryListener(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // target is read at each tap, so every tap starts a new load.
        callback.target.loadUserInfo();
    }
}
