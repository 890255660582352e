/*
 * Opens the picture preview at the first picture of a post's picture list when clicked, using the
 * activity and post fixed at construction.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.bean.PostsBean;

class PostPicClickListener implements View.OnClickListener {

    final PostDetailAty aty;
    final PostsBean bean;

    PostPicClickListener(PostDetailAty aty, PostsBean bean) {
        this.aty = aty;
        this.bean = bean;
    }


    @Override
    public void onClick(View view) {
        PicPreviewActivity.start(aty, 0, bean.pics);
    }
    
}
