/*
 * Completes a follow toggle for one row of FollowTopicFragment's topic list. Success flips that
 * topic's followd flag and redraws the list, and failure leaves it unchanged.
 */
package com.garvavio.mobile.ui.fragment.movents;

import com.garvavio.mobile.bean.FollowBean;
import com.garvavio.mobile.http.callback.ObjectCallback;

import app.ui.LoadingView;

class FollowCallback extends ObjectCallback<FollowBean> {
    final FollowTopicFragment owner;
    final int position;

    FollowCallback(FollowTopicFragment owner, LoadingView loading, int position) {
        super(loading);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSuccess(FollowBean bean) {
        // The flag is flipped rather than read from the response, so position must still point at
        // the topic the request was sent for.
        owner.topicList.get(position).target.followd = !owner.topicList.get(position).target.followd;
        owner.topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg, int code) {

    }
}
