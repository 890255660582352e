/*
 * Applies a like or unlike to one post in the circle's list after the server accepts it. The post
 * position and the new liked state are fixed when the callback is made.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

import app.ui.LoadingView;

class PostLikeCallback extends ObjectCallback<String> {
    final CircleActivity activity;
    final int position;
    final boolean liked;

    PostLikeCallback(CircleActivity circleActivity, LoadingView loadingView, int position, boolean liked) {
        super(loadingView);
        this.activity = circleActivity;
        this.position = position;
        this.liked = liked;
    }

    @Override
    public void onSuccess(String s) {
        // position must still point at the same post when the reply arrives.
        activity.postAdapter.getItems().get(position).liked = liked;
        int likeCount = activity.postAdapter.getItems().get(position).like_count;
        // Example: a post with 5 likes goes to 6 when liked is true and to 4 when it is false.
        activity.postAdapter.getItems().get(position).like_count = liked ? likeCount + 1 : likeCount - 1;
        activity.postAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg, int code) {
        ToastUtils.show(msg);
    }
}
