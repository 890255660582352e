/*
 * Completes a like or unlike on one post of a PostRecommendAdapter. On success it stores the new
 * liked state and moves like_count by one, and on failure it only toasts the message.
 */
package com.garvavio.mobile.ui.fragment.movents;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

import app.feed.adapter.PostRecommendAdapter;
import app.ui.LoadingView;

class PostLikeCallback extends ObjectCallback<String> {
    final PostRecommendAdapter adapter;
    final int position;
    final boolean liked;

    PostLikeCallback(PostRecommendAdapter adapter, LoadingView loading, int position, boolean liked) {
        super(loading);
        this.adapter = adapter;
        this.position = position;
        this.liked = liked;
    }

    @Override
    public void onFailure(String msg, int code) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(String s) {
        adapter.getItems().get(position).liked = liked;
        int likeCount = adapter.getItems().get(position).like_count;
        // liked is the state being set: a count of 5 becomes 6 on a like and 4 on an unlike.
        adapter.getItems().get(position).like_count = liked ? likeCount + 1 : likeCount - 1;
        adapter.notifyDataSetChanged();
    }
}
