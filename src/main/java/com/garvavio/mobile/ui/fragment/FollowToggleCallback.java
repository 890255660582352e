/*
 * Completes a follow or unfollow request. On failure it toasts the message. On success it flips
 * the user's followd flag, toasts the result and redraws the list. The LoadingView goes to the
 * ObjectCallback superclass.
 */
package com.garvavio.mobile.ui.fragment;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class FollowToggleCallback extends ObjectCallback<String> {

    final FollowListFragment fragment;
    final UserInfo user;
    final int position;

    FollowToggleCallback(FollowListFragment fragment, LoadingView loadingView, UserInfo user, int position) {
        super(loadingView);
        this.fragment = fragment;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onFailure(String msg, int errCode) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(String s) {
        // The response body is ignored; success alone means the state flipped (null counts as not followed).
        user.followd = user.followd == null || !user.followd; // update
        ToastUtils.show(user.followd ? "关注成功" : "取消关注成功");

        // update
        fragment.follows.get(position).target.followd = user.followd;
        // Redraws every row, not only the one at position.
        fragment.adapter.notifyDataSetChanged();
    }
}
