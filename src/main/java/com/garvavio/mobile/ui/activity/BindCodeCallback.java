/*
 * Handles the reply to the bind screen's code request: on failure it resets the countdown and
 * shows the error, and on success it shows a confirmation toast.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class BindCodeCallback extends ObjectCallback<String> {

    final BindActivity activity;

    BindCodeCallback(BindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, int errorCode) {
        activity.tvGetCode.resetCountdown();
        ToastUtils.show(error);
    }

    @Override
    public void onSuccess(String result) {
        ToastUtils.show("验证码发送成功");
    }
}
