/*
 * Applies one page of favorited videos to CollectArticleFragment: page 1 replaces the shared rows,
 * later pages append, and the refresh spinner stops whether the request succeeds or fails.
 */
package com.garvavio.mobile.ui.fragment.mine;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.FavorTypeVideo;
import com.garvavio.mobile.http.callback.ListCallback;
import com.melnozo.utils.ToastUtils;

import java.util.List;

class CollectVideoCallback extends ListCallback<FavorTypeVideo> {

    final CollectArticleFragment fragment;

    CollectVideoCallback(CollectArticleFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<FavorTypeVideo> list, int count) {
        if (fragment.page == 1) {
            fragment.items.clear();
        }

        fragment.items.addAll(list);
        fragment.adapter.notifyDataSetChanged();
        // Exactly 10 results keep load-more on; for example 10 leave it on and 9 end it.
        fragment.recyclerList.setHasMore(list.size() == 10);
        fragment.recyclerList.setRefreshing(false);
    }

    @Override
    public void onFailure(String message, int code) {
        // A failed load-more gives its page back, and the footer offers the retry.
        if (fragment.page > 1) fragment.page--;
        // With page already rolled back, a retry through onLoadMore raises it again and asks for
        // the same page.
        fragment.recyclerList.loadFailed();
        ToastUtils.show(message);
        fragment.recyclerList.setRefreshing(false);
    }
}
