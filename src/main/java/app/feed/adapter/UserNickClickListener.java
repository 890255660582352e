/*
 * Opens the author's profile screen when the nickname area of a recommended post is tapped.
 */
package app.feed.adapter;

import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;

class UserNickClickListener implements View.OnClickListener {
    final PostRecommendAdapter adapter;
    final PostsRecommendBean post;
    final RecyclerViewHolder holder;

    UserNickClickListener(PostRecommendAdapter adapter, PostsRecommendBean bean, RecyclerViewHolder holder) {
        this.adapter = adapter;
        post = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        UserInfo userInfo = post.user;
        // post.user is read at tap time; without a user or a user id the tap does nothing.
        if (userInfo != null && userInfo.id != null) {
            OtherPeopleActivity.start(holder.itemView.getContext(), post.user.id);

        }
    }
}
