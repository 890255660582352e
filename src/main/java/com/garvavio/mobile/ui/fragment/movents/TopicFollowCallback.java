/*
 * Records a successful follow or unfollow of a topic's circle. It inverts circlefollowd on the
 * post at the stored position and redraws the post list. A failure changes nothing and shows no
 * message.
 */
package com.garvavio.mobile.ui.fragment.movents;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.FollowBean;
import com.garvavio.mobile.bean.MoventsTopicPostBean;
import com.garvavio.mobile.http.callback.ObjectCallback;

class TopicFollowCallback extends ObjectCallback<FollowBean> {
    final TopicFragment fragment;
    final int position;

    TopicFollowCallback(TopicFragment fragment, LoadingView loading, int position) {
        super(loading);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(FollowBean bean) {
        // Flipped locally, as the other topic lists do; position must still index the same topic.
        MoventsTopicPostBean topic = fragment.postList.get(position);
        topic.circlefollowd = !topic.circlefollowd;
        // notifyDataSetChanged redraws every row, not only the one whose flag flipped.
        fragment.postAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg, int code) {
    }
}
