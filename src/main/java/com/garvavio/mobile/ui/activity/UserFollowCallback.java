/*
 * Updates the follow state on the profile screen after the server accepts a follow or unfollow
 * request. The followd flag is flipped, a toast for the new state is shown, and both follow
 * buttons are set to match. A failure only shows the message.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

import app.ui.LoadingView;

class UserFollowCallback extends ObjectCallback<String> {
    final OtherPeopleActivity activity;

    UserFollowCallback(OtherPeopleActivity otherPeopleActivity, LoadingView loadingView) {
        super(loadingView);
        this.activity = otherPeopleActivity;
    }

    @Override
    public void onSuccess(String data) {
        // Flipping the flag assumes it still matches the state that was true when the request was
        // sent.
        activity.userInfo.followd = !activity.userInfo.followd;
        ToastUtils.show(activity.userInfo.followd ? "关注成功" : "取消关注成功");
        activity.tvFollow.setSelected(activity.userInfo.followd);
        activity.tvTitleFollow.setSelected(activity.userInfo.followd);
    }

    @Override
    public void onFailure(String msg, int code) {
        ToastUtils.show(msg);
    }
}
