/*
 * Handles a request whose result is a String: on success the text goes to the about screen's
 * loadHtml, and on failure a dialog is shown over that screen with no click listener.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.DialogUtils;

class AboutInfoCallback extends ObjectCallback<String> {
    final AboutActivity activity;

    AboutInfoCallback(AboutActivity aboutActivity, LoadingView loadingView) {
        super(loadingView);
        this.activity = aboutActivity;
    }

    @Override
    public void onSuccess(String s) {
        activity.loadHtml(s);
    }

    @Override
    public void onFailure(String s, int i) {
        DialogUtils.show(activity, null);
    }
}
