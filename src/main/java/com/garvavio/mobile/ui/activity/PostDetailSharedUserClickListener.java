/*
 * Supplies an @-mention span callback for PostDetailAty's text with an empty handler. A tapped
 * mention opens nothing and changes nothing.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.UserModel;

/**
 * Taps on @-mention spans in PostDetailAty are accepted and ignored.
 */
class PostDetailSharedUserClickListener implements SpanAtUserCallBack {
    final PostDetailAty aty;

    PostDetailSharedUserClickListener(PostDetailAty aty) {
        this.aty = aty;
    }

    @Override
    public void onClick(View view, UserModel userModel) {
    }
}
