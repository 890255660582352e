/*
 * Opens the picture preview at a fixed index into a post's picture list when clicked; the index is
 * set at construction, so each picture tile needs its own instance.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.bean.PostsBean;

class PostPicIndexClickListener implements View.OnClickListener {

    final PostDetailAty aty;
    final int index;
    final PostsBean bean;

    PostPicIndexClickListener(PostDetailAty aty, int index, PostsBean bean) {
        this.aty = aty;
        this.index = index;
        this.bean = bean;
    }


    @Override
    public void onClick(View view) {
        PicPreviewActivity.start(aty, index, bean.pics);
    }
    
}
