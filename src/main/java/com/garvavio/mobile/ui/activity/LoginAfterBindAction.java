/*
 * Reacts to a user-info event on the bus by retrying the OAuth login with the openId, type,
 * nickname and avatar held by the originating LoginResultCallback; the event's own UserInfo is
 * ignored.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.UserInfo;

import rx.functions.Action1;

class LoginAfterBindAction implements Action1<UserInfo> {
    final LoginResultCallback callback;

    LoginAfterBindAction(LoginResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void call(UserInfo userInfo) {
        callback.activity.oauthLogin(callback.openId, callback.oauthType, callback.nickName, callback.avatarUrl);
    }
}
