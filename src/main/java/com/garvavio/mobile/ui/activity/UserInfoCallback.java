/*
 * Handles the user/info response for OtherPeopleActivity. Success stores the user and fills the
 * screen. Failure shows a dialog whose RetryListener wraps this callback.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.DialogUtils;

class UserInfoCallback extends ObjectCallback<UserInfo> {

    final OtherPeopleActivity target;

    UserInfoCallback(OtherPeopleActivity target, LoadingView loadingView) {
        super(loadingView);
        this.target = target;
    }

    @Override
    public void onFailure(String errorMessage, int errorCode) {
        DialogUtils.show(target.activity, new RetryListener(this));
    }

    @Override
    public void onSuccess(UserInfo data) {
        // The user is stored on the activity before binding, so later handlers see the loaded
        // user.
        target.userInfo = data;
        target.bindUserInfo(data);
    }
}
