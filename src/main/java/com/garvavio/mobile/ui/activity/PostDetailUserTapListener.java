package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.shuyu.textutillib.listener.SpanAtUserCallBack;
import com.shuyu.textutillib.model.UserModel;

/**
 * Taps on @-mention spans in PostDetailAty are accepted and ignored.
 */
class PostDetailUserTapListener implements SpanAtUserCallBack {
    final PostDetailAty aty;

    PostDetailUserTapListener(PostDetailAty aty) {
        this.aty = aty;
    }

    @Override
    public void onClick(View view, UserModel userModel) {
    }
}
