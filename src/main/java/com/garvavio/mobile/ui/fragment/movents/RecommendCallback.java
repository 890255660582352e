/*
 * Applies one page of the recommend feed to RecommendMoventsFragment. A refresh rebuilds both the
 * forum header list and the post list, while a load-more adds posts at the end. Whether the page
 * is empty decides if further loading is offered. A failed load-more steps the fragment's page
 * counter back by one.
 */
package com.garvavio.mobile.ui.fragment.movents;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.RecommendMainBean;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.utils.CollectionUtils;

class RecommendCallback extends ObjectCallback<RecommendMainBean> {
    final RecommendMoventsFragment fragment;
    final boolean refresh;

    RecommendCallback(RecommendMoventsFragment fragment, LoadingView loading, boolean refresh) {
        super(loading);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(RecommendMainBean bean) {
        // A refresh replaces the forum grid and the posts; a load-more only appends posts.
        if (refresh) {
            fragment.moventsList.clear();
            // Posts are cleared here too, so the first page replaces the old feed instead of
            // extending it.
            fragment.postsList.clear();
            // A null forum leaves the header grid empty.
            if (bean.forum != null)
                fragment.moventsList.addAll(bean.forum);
            fragment.headAdapter.setItems(fragment.moventsList);
        }
        // An empty page ends load-more.
        if (CollectionUtils.isNotEmpty(bean.posts)) {
            fragment.postsList.addAll(bean.posts);
            fragment.recyclerRecommendList.setHasMore(true);
        } else {
            fragment.recyclerRecommendList.setHasMore(false);
        }
        // The adapter always receives the whole accumulated list, not just the new page.
        fragment.recommendAdapter.setItems(fragment.postsList);
    }

    @Override
    public void onFailure(String msg, int code) {
        // Only a load-more undoes the page step; a failed refresh leaves page alone.
        if (!refresh)
            fragment.page--;
        fragment.recyclerRecommendList.showLoadError(msg);
    }
}
