package com.garvavio.mobile.ui.fragment.movents;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

import app.ui.LoadingView;

class PostLikeCallback extends ObjectCallback<String> {
    final FavorMoventsFragment fragment;
    final int position;
    final boolean liked;

    PostLikeCallback(FavorMoventsFragment fragment, LoadingView loading, int position, boolean liked) {
        super(loading);
        this.fragment = fragment;
        this.position = position;
        this.liked = liked;
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(String s) {
        // The liked flag is the new state, and the count moves by one to match. Likes 5 with liked
        // true become 6, and with liked false become 4. The position must still index the
        // adapter's items when the reply arrives.
        fragment.adapter.getItems().get(position).liked = liked;
        int likCount = fragment.adapter.getItems().get(position).like_count;
        fragment.adapter.getItems().get(position).like_count = liked ? likCount + 1 : likCount - 1;
        fragment.adapter.notifyDataSetChanged();
    }
}
