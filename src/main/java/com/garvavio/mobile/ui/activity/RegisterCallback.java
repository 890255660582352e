/*
 * Handles the registration response: on success it shows a toast, opens LoginActivity and closes
 * the registration screen; on failure it shows the server message.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;

import app.ui.LoadingView;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class RegisterCallback extends ObjectCallback<String> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity, LoadingView loadingView) {
        // The loading view goes to ObjectCallback.
        super(loadingView);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtils.show("注册成功");
        // RegisterActivity's activity field serves as the Context for the LoginActivity Intent.
        activity.activity.startActivity(new Intent(activity.activity, LoginActivity.class));
        activity.finish();

    }

    @Override
    public void onFailure(String msg, int code) {
        ToastUtils.show(msg);
    }
}
