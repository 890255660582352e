/*
 * Reports the result of a verification-code request; a failure also resets the countdown on
 * tvGetCode.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class VerifyCodeCallback extends ObjectCallback<String> {
    final ResetPasswordTwoActivity activity;

    VerifyCodeCallback(ResetPasswordTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtils.show("验证码发送成功");
    }

    @Override
    public void onFailure(String msg, int code) {
        activity.tvGetCode.resetCountdown();
        ToastUtils.show(msg);
    }
}
