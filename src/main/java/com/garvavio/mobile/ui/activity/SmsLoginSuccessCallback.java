/*
 * Completes an SMS-code login from SmsLoginActivity. On success it shows a toast, stores the phone
 * number in preferences and saves the user with the remember flag taken from the activity's
 * checkbox. It then closes LoginActivity and SmsLoginActivity through the activity stack. On
 * failure it only shows the server message.
 */
package com.garvavio.mobile.ui.activity;

import app.activity.ActivityStack;
import app.ui.LoadingView;

import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.SpUtil;
import com.melnozo.utils.ToastUtils;

class SmsLoginSuccessCallback extends ObjectCallback<UserInfo> {
    final SmsLoginActivity activity;
    final String phone;

    SmsLoginSuccessCallback(SmsLoginActivity activity, LoadingView loadingView, String phone) {
        super(loadingView);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onFailure(String message, int code) {
        ToastUtils.show(message);
    }

    @Override
    public void onSuccess(UserInfo user) {
        ToastUtils.show("登录成功");
        SpUtil.put("phone", phone);
        App.saveUserInfo(user, activity.checkbox.isChecked());
        ActivityStack.getInstance().finishActivity(LoginActivity.class);
        ActivityStack.getInstance().finishActivity(SmsLoginActivity.class);
    }
}
