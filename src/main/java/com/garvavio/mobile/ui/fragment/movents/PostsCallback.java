/*
 * Applies a page of posts to UserMomentsFragment, clearing the list first on refresh and then
 * appending. It updates the empty view and has-more state, and both outcomes hide the loading view
 * and stop the refresh spinner.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.view.View;

import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.http.callback.ListCallback;
import com.melnozo.utils.ToastUtils;

import java.util.List;

class PostsCallback extends ListCallback<PostsRecommendBean> {
    final UserMomentsFragment owner;
    final boolean refresh;

    PostsCallback(UserMomentsFragment owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(String msg, int code) {
        owner.hideLoading();
        ToastUtils.show("获取失败");
        owner.recyclerList.setRefreshing(false);
    }

    @Override
    public void onSuccess(List<PostsRecommendBean> data, int code) {
        owner.hideLoading();
        if (refresh)
            owner.posts.clear();
        // page advances on every successful response, including refreshes and empty pages; this
        // callback never resets it.
        ++owner.page;
        owner.posts.addAll(data);
        owner.adapter.notifyDataSetChanged();
        // When the combined list is empty, only the empty view changes and has-more is left alone.
        // Otherwise has-more follows whether this page brought any posts.
        if (owner.posts.size() == 0) {
            owner.mLinearEmpty.setVisibility(View.VISIBLE);
        } else {
            owner.mLinearEmpty.setVisibility(View.GONE);
            if (data.size() > 0) {
                owner.recyclerList.setHasMore(true);
            } else
                owner.recyclerList.setHasMore(false);
        }
        owner.recyclerList.setRefreshing(false);
    }
}
