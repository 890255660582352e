/*
 * Opens the picture preview at the clicked image's index in the post's picture list, using the
 * activity of the given PostDetailCallback; position is fixed when the listener is built.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.bean.PostDetailBean;

class PostDetailPicClickListener implements View.OnClickListener {
    final PostDetailCallback holder;
    final int position;
    final PostDetailBean bean;


    PostDetailPicClickListener(PostDetailCallback holder, int position, PostDetailBean bean) {
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        PicPreviewActivity.start(holder.activity, position, bean.info.pics);
    }
}
