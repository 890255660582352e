/*
 * Opens the picture preview over the post's own pictures, starting at index 0. The adapter
 * attaches it only to a post with exactly one picture.
 */
package app.feed.adapter;

import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.ui.activity.PicPreviewActivity;

class SinglePicClickListener implements View.OnClickListener {
    final PostRecommendAdapter adapter;
    final RecyclerViewHolder holder;
    final PostsRecommendBean post;

    SinglePicClickListener(PostRecommendAdapter adapter, RecyclerViewHolder holder, PostsRecommendBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        post = bean;
    }

    @Override
    public void onClick(View view) {
        PicPreviewActivity.start(holder.itemView.getContext(), 0, post.pics);
    }
}
