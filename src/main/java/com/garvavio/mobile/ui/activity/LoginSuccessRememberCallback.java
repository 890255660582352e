/*
 * Follows the same steps as a checkbox-driven phone login, except that the user is always saved
 * with the flag set to true. On success it shows a toast, stores the phone in preferences and
 * finishes SmsLoginActivity, then LoginActivity, through the activity stack. On failure it only
 * shows the server message.
 */
package com.garvavio.mobile.ui.activity;

import app.activity.ActivityStack;
import app.ui.LoadingView;

import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.SpUtil;
import com.melnozo.utils.ToastUtils;

class LoginSuccessRememberCallback extends ObjectCallback<UserInfo> {
    final LoginActivity activity;
    final String phone;

    LoginSuccessRememberCallback(LoginActivity activity, LoadingView loadingView, String phone) {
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
        App.saveUserInfo(user, true);
        ActivityStack.getInstance().finishActivity(SmsLoginActivity.class);
        ActivityStack.getInstance().finishActivity(LoginActivity.class);
    }
}
