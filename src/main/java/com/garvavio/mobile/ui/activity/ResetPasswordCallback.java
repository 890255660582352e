/*
 * Handles the reply to the request made on the second password-reset screen. On success it shows a
 * toast and closes both reset screens through ActivityStack. On failure it shows the server
 * message and leaves both screens open.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

import app.activity.ActivityStack;
import app.ui.LoadingView;

class ResetPasswordCallback extends ObjectCallback<String> {
    final ResetPasswordTwoActivity activity;

    ResetPasswordCallback(ResetPasswordTwoActivity resetPasswordTwoActivity, LoadingView loadingView) {
        super(loadingView);
        this.activity = resetPasswordTwoActivity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtils.show("修改成功");
        // Both steps are closed, so the flow does not fall back to the first reset screen.
        ActivityStack.getInstance().finishActivity(ResetPasswordActivity.class);
        ActivityStack.getInstance().finishActivity(ResetPasswordTwoActivity.class);
    }

    @Override
    public void onFailure(String msg, int code) {
        ToastUtils.show(msg);
    }
}
