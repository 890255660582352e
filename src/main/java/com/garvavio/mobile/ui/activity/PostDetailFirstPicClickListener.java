/*
 * When clicked, opens the picture preview at the first image of the post's picture list, using the
 * activity held by the given PostDetailCallback.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.bean.PostDetailBean;

class PostDetailFirstPicClickListener implements View.OnClickListener {
    final PostDetailCallback holder;

    final PostDetailBean bean;


    PostDetailFirstPicClickListener(PostDetailCallback holder, PostDetailBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        PicPreviewActivity.start(holder.activity, 0, bean.info.pics);
    }
}
