/*
 * Callback for the SMS code request made from SmsLoginActivity. Both outcomes show a toast, and
 * only a failure touches the code button.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

/**
 * Result of requesting an SMS code. Failure resets the code button so the user can request again.
 */
class SmsLoginCodeCallback extends ObjectCallback<String> {

    final SmsLoginActivity activity;

    SmsLoginCodeCallback(SmsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg, int code) {
        // Resetting the countdown lets tvGetCode be tapped again right away after a failed
        // request.
        activity.tvGetCode.resetCountdown();
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(String o) {
        // Success leaves tvGetCode alone, so its countdown carries on as it was.
        ToastUtils.show("验证码发送成功");
    }
}
