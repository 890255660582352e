/*
 * Merges one page of topic search results into TopicSearchActivity.topics, clearing the list first
 * on a refresh. It then sets the load-more state and either gives the list to the existing adapter
 * or creates one. A failure shows the message in the list and as a toast.
 */
package com.garvavio.mobile.ui.activity;

import java.util.List;

import app.feed.adapter.TopicSearchAdapter;
import app.ui.LoadingView;

import com.garvavio.mobile.bean.TopicSearch;
import com.garvavio.mobile.http.callback.ListCallback;
import com.garvavio.mobile.utils.CollectionUtils;
import com.melnozo.utils.ToastUtils;

class TopicSearchCallback extends ListCallback<TopicSearch> {
    final TopicSearchActivity activity;
    final boolean isRefresh;

    TopicSearchCallback(TopicSearchActivity activity, LoadingView loadingView, boolean isRefresh) {
        super(loadingView);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(List<TopicSearch> list, int count) {
        if (isRefresh) {
            activity.topics.clear();
        }
        if (CollectionUtils.isNotEmpty(list)) {
            activity.topics.addAll(list);
            activity.mRecyclerListSearch.setHasMore(true);
        } else {
            activity.mRecyclerListSearch.setHasMore(false);
            // Example: a refresh with no results leaves topics empty, so the empty form
            // setHasMore(false, true) is used. A load-more with no results after earlier pages
            // only calls setHasMore(false).
            if (activity.topics.size() == 0) {
                activity.mRecyclerListSearch.setHasMore(false, true);
            }
        }
        // An existing adapter must be a TopicSearchAdapter and gets the whole list again; on the
        // first success a new adapter is created around topics.
        if (activity.mRecyclerListSearch.getAdapter() != null) {
            ((TopicSearchAdapter) activity.mRecyclerListSearch.getAdapter()).setItems(activity.topics);
        } else {
            activity.mRecyclerListSearch.setAdapter(new TopicSearchAdapter(activity, activity.topics));
        }
    }

    @Override
    public void onFailure(String message, int code) {
        // Errors show in the list and as a toast; a failed load-more gives its page back.
        if (!isRefresh)
            activity.page--;
        activity.mRecyclerListSearch.showLoadError(message);
        ToastUtils.show(message);
    }
}
