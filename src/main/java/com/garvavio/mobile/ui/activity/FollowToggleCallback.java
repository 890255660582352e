/*
 * Handles the reply to a follow or unfollow request started from MoreFollowMenAty. On success it
 * flips the local followed flag, shows a toast for the new state, copies the flag into the
 * userList entry at position and refreshes the adapter. On failure it only shows the message.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class FollowToggleCallback extends ObjectCallback<String> {
    final MoreFollowMenAty aty;
    final UserInfo info;
    final int position;

    FollowToggleCallback(MoreFollowMenAty aty, LoadingView loadingView, UserInfo info, int position) {
        super(loadingView);
        this.aty = aty;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onFailure(String message, int code) {
        ToastUtils.show(message);
    }

    @Override
    public void onSuccess(String result) {
        // The new state is derived by inverting the local value (null counts as not followed), not read
        // from the response.
        info.followd = Boolean.valueOf(info.followd == null || !info.followd.booleanValue());
        ToastUtils.show(info.followd.booleanValue() ? "关注成功" : "取消关注成功");
        // Assumes position still points to the same user in userList; if the list changed after
        // the request, another entry is updated or get throws.
        aty.userList.get(position).followd = info.followd;
        aty.adapter.notifyDataSetChanged();
    }
}
