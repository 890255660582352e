/*
 * Handles the reply to a verification-code request for RegisterActivity. A failure resets
 * tvGetCode's countdown so the user can ask again, and shows the server message; success only
 * shows a toast.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class SendCodeCallback extends ObjectCallback<String> {
    final RegisterActivity activity;

    SendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errMsg, int errCode) {
        activity.tvGetCode.resetCountdown();
        ToastUtils.show(errMsg);
    }

    @Override
    public void onSuccess(String item) {
        ToastUtils.show("验证码发送成功");
    }
}
