/*
 * Applies one page of the topic feed to TopicFragment in the same way RecommendCallback does. A
 * refresh resets the hot list and the post list and takes the first search entry as both hotTopic
 * and the search box text. Every success appends posts and sets whether more can load. A failed
 * load-more steps page back by one.
 */
package com.garvavio.mobile.ui.fragment.movents;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.MoventsTopicBean;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.utils.CollectionUtils;

class TopicCallback extends ObjectCallback<MoventsTopicBean> {
    final TopicFragment fragment;
    final boolean refresh;

    TopicCallback(TopicFragment fragment, LoadingView loading, boolean refresh) {
        super(loading);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(MoventsTopicBean bean) {
        // A refresh replaces the search hint and the hot topics; topic posts are appended per page.
        if (refresh) {
            fragment.hotList.clear();
            fragment.postList.clear();
            // With no search entries, hotTopic and the search text keep their previous values.
            if (CollectionUtils.isNotEmpty(bean.searchList)) {
                fragment.hotTopic = bean.searchList.get(0);
                fragment.mTvSearch.setText(fragment.hotTopic.name);
            }
            // If hot_posts is null, hotList stays empty after the clear.
            if (bean.hot_posts != null)
                fragment.hotList.addAll(bean.hot_posts);
            fragment.topicAdapter.setItems(fragment.hotList);
        }
        if (CollectionUtils.isNotEmpty(bean.posts)) {
            // Posts accumulate across pages in postList, which TopicFollowCallback later indexes
            // by position.
            fragment.postList.addAll(bean.posts);
            fragment.mRecyclerTopic.setHasMore(true);
        } else {
            fragment.mRecyclerTopic.setHasMore(false);
        }
        fragment.postAdapter.setItems(fragment.postList);
    }

    @Override
    public void onFailure(String msg, int code) {
        // A failed refresh keeps page unchanged; only a load-more undoes its step.
        if (!refresh)
            fragment.page--;
        fragment.mRecyclerTopic.showLoadError(msg);
    }
}
