/*
 * Handles the server's reply to an OAuth login from LoginActivity. A user with an id is stored in
 * UserSession, and the activity then finishes. A null user, or one with an empty or null id, has
 * no bound phone. In that case BindActivity opens, and the activity subscribes to the user-info
 * bus so the login is retried once binding posts an event. A failure only shows the server
 * message.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;
import app.events.UserInfoEventBus;
import app.events.UserSession;

import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;

class LoginResultCallback extends ObjectCallback<UserInfo> {
    final LoginActivity activity;
    final String openId;
    final String nickName;
    final String avatarUrl;
    final String oauthType;

    LoginResultCallback(LoginActivity activity, LoadingView loadingView, String openId, String nickName, String avatarUrl, String oauthType) {
        super(loadingView);
        this.activity = activity;
        this.openId = openId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.oauthType = oauthType;
    }

    @Override
    public void onFailure(String message, int code) {
        ToastUtils.show(message);
        //登录失败
    }

    @Override
    public void onSuccess(UserInfo user) {
        //登录成功，可以去继续登录，也可能去绑定手机号
        if (user == null || "".equals(user.id) || user.id == null) {
            //去绑定手机号
            BindActivity.start(activity, openId, nickName, avatarUrl);
            // A repeated bind redirect replaces the listener, so one retry runs, with this
            // attempt's credentials.
            if (activity.subscription != null) {
                activity.subscription.unsubscribe();
            }
            activity.subscription = UserInfoEventBus.getInstance().asObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginAfterBindAction(this));
        } else {
            //登录
            UserSession.getInstance().login(user);
            activity.finish();
        }
    }
}
