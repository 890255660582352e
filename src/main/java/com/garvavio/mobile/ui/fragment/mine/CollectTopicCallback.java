/*
 * Applies one page of favorited circle posts to CollectArticleFragment's shared list, clearing it
 * first when page is 1; on failure it rolls back the page, marks the load as failed and shows the
 * message.
 */
package com.garvavio.mobile.ui.fragment.mine;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.FavorTypeTopic;
import com.garvavio.mobile.http.callback.ListCallback;
import com.melnozo.utils.ToastUtils;

import java.util.List;

class CollectTopicCallback extends ListCallback<FavorTypeTopic> {
    final CollectArticleFragment fragment;

    CollectTopicCallback(CollectArticleFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<FavorTypeTopic> list, int count) {
        // page 1 means a first load, so the old rows are dropped before the new ones are added.
        if (fragment.page == 1) {
            fragment.items.clear();
        }

        fragment.items.addAll(list);
        fragment.adapter.notifyDataSetChanged();
        // Ten entries count as a full page, so for example 4 results end load-more.
        fragment.recyclerList.setHasMore(list.size() == 10);
    }

    @Override
    public void onFailure(String message, int code) {
        // A failed load-more gives its page back, and the footer offers the retry.
        if (fragment.page > 1) fragment.page--;
        fragment.recyclerList.loadFailed();
        fragment.recyclerList.setRefreshing(false);
        ToastUtils.show(message);
    }
}
