/*
 * Completes a profile save on the nickname screen: the returned user is stored, its avatar is
 * loaded into ivAvator with a placeholder, the session is updated, a success toast appears and
 * both edit fields are locked.
 */
package com.garvavio.mobile.ui.activity;

import app.events.UserSession;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ToastUtils;

class NickNameSaveCallback extends ObjectCallback<UserInfo> {
    final NickNameActivity activity;

    NickNameSaveCallback(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String s, int i) {
        // A failed save only hides loading; the fields stay editable and no message is shown from
        // here.
        activity.hideLoading();
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        App.saveUserInfo(userInfo, true);// 将更新后的用户信息保存
        ImageLoader.load(activity, userInfo.avatarUrl, activity.ivAvator, R.mipmap.none_avatar, R.mipmap.none_avatar);
        UserSession.getInstance().setUserInfo(userInfo);
        ToastUtils.show("更新成功");
        activity.hideLoading();
        // Disabling both fields after success returns the screen to read-only.
        activity.etNick.setEnabled(false);
        activity.etDesc.setEnabled(false);
    }
}
