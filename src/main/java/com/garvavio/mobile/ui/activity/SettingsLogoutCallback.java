/*
 * Handles the logout request from SettingsActivity. On success it logs out locally. A 401 failure
 * also logs out locally, because the server no longer accepts the session, and any other failure
 * only shows the message.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.app.App;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class SettingsLogoutCallback extends ObjectCallback<String> {
    final SettingsActivity activity;

    SettingsLogoutCallback(SettingsActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    public void onFailure(String message, int code) {
        if (401 == code) {
            App.logout();
        } else {
            ToastUtils.show(message);
        }
    }

    @Override
    public void onSuccess(String s) {
        //退出登录成功
        App.logout();
    }
}
