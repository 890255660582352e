/*
 * Opens the detail screen of the bound post when its text is tapped, using the fragment's context
 * when the adapter has a fragment and the activity otherwise.
 */
package app.feed.adapter;

import android.view.View;

import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.ui.activity.PostDetailAty;

class PostClickListener implements View.OnClickListener {
    final PostRecommendAdapter adapter;
    final PostsRecommendBean post;

    PostClickListener(PostRecommendAdapter adapter, PostsRecommendBean bean) {
        this.adapter = adapter;
        post = bean;
    }

    @Override
    public void onClick(View view) {
        // The fragment is read at tap time; concatenating post.id with an empty string gives the
        // string id that startPostDetail takes.
        if (adapter.fragment != null) {
            PostDetailAty.startPostDetail(adapter.fragment.getContext(), post.id + "");
        } else {
            PostDetailAty.startPostDetail(adapter.activity, post.id + "");

        }
    }
}
