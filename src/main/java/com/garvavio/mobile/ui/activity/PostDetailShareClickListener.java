/*
 * Opens the shared post's detail page, turning detailInfo.share.id into a string by concatenation;
 * it needs both detailInfo and share to be non-null.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class PostDetailShareClickListener implements View.OnClickListener {
    final PostDetailAty aty;

    PostDetailShareClickListener(PostDetailAty aty) {
        this.aty = aty;
    }

    @Override
    public void onClick(View view) {
        PostDetailAty.startPostDetail(aty, "" + aty.detailInfo.share.id);
    }
}
