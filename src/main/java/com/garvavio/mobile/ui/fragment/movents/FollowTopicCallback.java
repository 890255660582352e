/*
 * Applies a page of followed topics to FollowTopicFragment. It sets the list's has-more state and
 * toggles the empty view, then replaces topicList on refresh or appends on load-more. Finally it
 * hands the list to the adapter and advances pageIndex.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.view.View;

import com.garvavio.mobile.bean.FollowTopic;
import com.garvavio.mobile.http.callback.ListCallback;
import com.garvavio.mobile.utils.CollectionUtils;
import com.melnozo.utils.ListUtils;

import app.ui.LoadingView;

import java.util.List;

class FollowTopicCallback extends ListCallback<FollowTopic> {
    final FollowTopicFragment owner;
    final boolean refresh;

    FollowTopicCallback(FollowTopicFragment owner, LoadingView loading, boolean refresh) {
        super(loading);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(String msg, int code) {
        owner.recyclerList.showLoadError(msg);
    }

    @Override
    public void onSuccess(List<FollowTopic> data, int code) {
        if (ListUtils.isEmpty(data)) {
            // With no new data and nothing already shown, the two-argument setHasMore is used, and
            // the callback stops after showing the empty view.
            if (CollectionUtils.isEmpty(owner.topicList)) {
                owner.recyclerList.setHasMore(false, true);
            } else {
                owner.recyclerList.setHasMore(false);
            }
            owner.mLinearEmpty.setVisibility(CollectionUtils.isEmpty(owner.topicList) ? View.VISIBLE : View.GONE);
            if (CollectionUtils.isEmpty(owner.topicList)) {
                return;
            }
        } else {
            owner.recyclerList.setHasMore(true);
        }
        if (refresh) {
            // The response list itself becomes topicList, so a refresh that returns nothing after
            // earlier items leaves an empty list, and the empty view is shown below.
            owner.topicList = data;
            // Set to 1 here and 2 after the increment below, so the next load-more requests page
            // 2.
            owner.pageIndex = 1;
        } else {
            owner.topicList.addAll(data);
        }
        owner.mLinearEmpty.setVisibility(CollectionUtils.isEmpty(owner.topicList) ? View.VISIBLE : View.GONE);
        owner.topicAdapter.setItems(owner.topicList);
        ++owner.pageIndex;
    }
}
