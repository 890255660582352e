/*
 * Click handler for one cell of a post's multi-picture grid. It opens the picture preview over the
 * whole pics list, starting at the tapped cell's index.
 */
package app.feed.adapter;

import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.ui.activity.PicPreviewActivity;

class GridPicClickListener implements View.OnClickListener {
    final PostRecommendAdapter adapter;
    final RecyclerViewHolder holder;
    final int position;
    final PostsRecommendBean post;

    GridPicClickListener(PostRecommendAdapter adapter, RecyclerViewHolder holder, int i, PostsRecommendBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        position = i;
        post = bean;
    }

    @Override
    public void onClick(View view) {
        // post.pics is read at click time, so the preview gets the bean's current list; index 4 of
        // a five-picture post opens on its fifth picture.
        PicPreviewActivity.start(holder.itemView.getContext(), position, post.pics);
    }
}
