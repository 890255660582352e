/*
 * Receives one page of users for MoreFollowMenAty. When page is 1 the list is replaced, and for
 * later pages it is appended to. The callback then sets the empty view and the load-more state. A
 * failure only stops the refresh indicator.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ListCallback;

import app.ui.LoadingView;

import java.util.List;

class MoreFollowMenCallback extends ListCallback<UserInfo> {
    final MoreFollowMenAty aty;

    MoreFollowMenCallback(MoreFollowMenAty aty, LoadingView loadingView) {
        super(loadingView);
        this.aty = aty;
    }

    @Override
    public void onSuccess(List<UserInfo> list, int count) {
        aty.mRvMoreFollowMen.setRefreshing(false);
        if (aty.page == 1) {
            aty.userList.clear();
        }
        aty.userList.addAll(list);
        aty.adapter.notifyDataSetChanged();
        // Example: page 2 returning no users turns load-more off and keeps the list as it is. Page
        // 1 returning none also shows the empty view and calls setHasMore(false, true).
        if (list != null && list.size() != 0) {
            aty.mLinearEmpty.setVisibility(View.GONE);
            aty.mRvMoreFollowMen.setHasMore(true);
        } else {
            aty.mRvMoreFollowMen.setHasMore(false);
            if (aty.page == 1) {
                aty.mLinearEmpty.setVisibility(View.VISIBLE);
                aty.mRvMoreFollowMen.setHasMore(false, true);
            }
        }
    }

    @Override
    public void onFailure(String message, int code) {
        aty.mRvMoreFollowMen.setRefreshing(false);
    }
}
