/*
 * RxJava 1 action kept by MainActivity that opens LoginActivity from the main screen.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;

import rx.functions.Action1;

/**
 * Opens the login screen when the session state reports that the server dropped the session.
 */
class LoginRedirectCallback implements Action1<Boolean> {
    final MainActivity activity;

    LoginRedirectCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean expired) {
        // The Boolean is never read, so every call opens LoginActivity, whatever value arrives.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
