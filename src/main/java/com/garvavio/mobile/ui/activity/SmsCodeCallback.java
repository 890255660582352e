/*
 * Reports the result of an SMS code request for LoginActivity. Success shows a toast. Failure
 * resets the countdown on tvGetCode and then shows the server message.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class SmsCodeCallback extends ObjectCallback<String> {
    final LoginActivity activity;

    SmsCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message, int code) {
        activity.tvGetCode.resetCountdown();
        ToastUtils.show(message);
    }

    @Override
    public void onSuccess(String message) {
        ToastUtils.show("验证码发送成功");
    }
}
