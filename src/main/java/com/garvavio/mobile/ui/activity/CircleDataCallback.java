/*
 * Turns one page of circle data into CircleActivity's lists. Page 1 replaces the follower,
 * hot-post and post lists, and later pages add to them. Circle info is shown when present. Both
 * adapters are then refreshed and the refresh spinner stops. Load-more stays on only while the
 * returned page has posts.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.CircleBean;
import com.garvavio.mobile.bean.CircleInfoBean;
import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

import java.util.List;

class CircleDataCallback extends ObjectCallback<CircleBean> {
    final CircleActivity activity;

    CircleDataCallback(CircleActivity circleActivity) {
        this.activity = circleActivity;
    }

    @Override
    public void onSuccess(CircleBean data) {
        // Page 1 is a fresh load, so the old entries are dropped before the new ones are added.
        if (activity.page == 1) {
            activity.followerUsers.clear();
            activity.topPosts.clear();
            activity.posts.clear();
        }
        List<UserInfo> users = data.user;
        if (users != null) {
            activity.followerUsers.addAll(users);
        }
        List<PostsRecommendBean> topPs = data.hot_posts;
        if (topPs != null) {
            activity.topPosts.addAll(topPs);
        }
        activity.posts.addAll(data.posts);
        CircleInfoBean circleInfoBean = data.info;
        if (circleInfoBean != null) {
            activity.showCircleInfo(circleInfoBean);
        }
        activity.topAdapter.notifyDataSetChanged();
        activity.postAdapter.notifyDataSetChanged();
        activity.rv.setRefreshing(false);
        // Only an empty page ends paging; a page with just 1 post still leaves load-more on.
        if (data.posts.size() == 0) {
            activity.rv.setHasMore(false);
        } else {
            activity.rv.setHasMore(true);
        }
    }

    /**
     * A failure ends the refresh or load-more and is shown to the user; a failed load-more gives its
     * page back.
     */
    @Override
    public void onFailure(String msg, int code) {
        // Example: a failed load of page 3 sets page back to 2, so the next load-more asks for 3
        // again. Page 1 is never lowered to 0.
        if (activity.page > 1)
            activity.page--;
        activity.rv.showLoadError(msg);
        ToastUtils.show(msg);
    }
}
