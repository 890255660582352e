/*
 * Click handler for one cell of a shared post's picture grid. It opens the preview over
 * post.share.pics at the tapped cell's index.
 */
package app.feed.adapter;

import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.ui.activity.PicPreviewActivity;

class ShareGridPicClickListener implements View.OnClickListener {
    final PostRecommendAdapter adapter;
    final RecyclerViewHolder holder;
    final int position;
    final PostsRecommendBean post;

    ShareGridPicClickListener(PostRecommendAdapter adapter, RecyclerViewHolder holder, int i, PostsRecommendBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        position = i;
        post = bean;
    }

    @Override
    public void onClick(View view) {
        // post.share is read at tap time; the adapter builds this grid only when share was
        // non-null at bind.
        PicPreviewActivity.start(holder.itemView.getContext(), position, post.share.pics);
    }
}
