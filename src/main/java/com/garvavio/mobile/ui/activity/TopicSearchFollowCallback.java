/*
 * Handles the reply to a follow toggle for the topic at position in TopicSearchActivity. On
 * success the followd flag is inverted locally, not read from the FollowBean, and the list is
 * redrawn. A failure leaves the flag unchanged.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.FollowBean;
import com.garvavio.mobile.bean.TopicSearch;
import com.garvavio.mobile.http.callback.ObjectCallback;

class TopicSearchFollowCallback extends ObjectCallback<FollowBean> {
    final TopicSearchActivity activity;
    final int position;

    TopicSearchFollowCallback(TopicSearchActivity activity, LoadingView loadingView, int position) {
        super(loadingView);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(FollowBean bean) {
        TopicSearch topic = activity.topics.get(position);
        // Assumes position still indexes the same topic; if topics were reloaded since the
        // request, another entry is flipped or get throws.
        topic.followd = !topic.followd;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message, int code) {
    }
}
