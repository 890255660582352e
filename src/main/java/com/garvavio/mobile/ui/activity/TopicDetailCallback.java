/*
 * Applies a topic detail response to TopicDetail2Activity. On a refresh it clears topicItems and,
 * when info is present, fills the header: title, follow labels on two views, fan and post counts,
 * logo and background. On every success, posts are appended, load-more is set, and the adapter is
 * updated or created. A failure shows the error in the list and as a toast.
 */
package com.garvavio.mobile.ui.activity;

import app.feed.adapter.TopicDetailAdapter;
import app.ui.LoadingView;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.MoventsTopicDetailBean;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.utils.CollectionUtils;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ToastUtils;

class TopicDetailCallback extends ObjectCallback<MoventsTopicDetailBean> {
    final TopicDetail2Activity activity;
    final boolean isRefresh;

    TopicDetailCallback(TopicDetail2Activity activity, LoadingView loadingView, boolean isRefresh) {
        super(loadingView);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(String message, int code) {
        activity.mRvListTopicDetail.showLoadError(message);
        ToastUtils.show(message);
    }

    @Override
    public void onSuccess(MoventsTopicDetailBean bean) {
        if (isRefresh) {
            // Only a refresh clears the list; a load-more keeps the earlier posts and appends the
            // new ones after them.
            activity.topicItems.clear();
            activity.topicInfo = bean.info;
            if (activity.topicInfo != null) {
                // Example: a topic named NBA gets the title "#NBA#".
                activity.tvTopicTitle.setText(String.format("#%s#", activity.topicInfo.name));
                activity.tvIsFollow.setSelected(activity.topicInfo.followd);
                activity.mTvFollow.setSelected(activity.topicInfo.followd);
                activity.tvIsFollow.setText(activity.topicInfo.followd ? "已关注" : "+关注");
                activity.mTvFollow.setText(activity.topicInfo.followd ? "已关注" : "+关注");
                // Example: a follow_count of 12 gives "粉丝：12", and posts_count is shown the same
                // way after "帖子：".
                activity.tvFans.setText(String.format("%s%s", "粉丝：", activity.topicInfo.follow_count));
                activity.tvPosts.setText(String.format("%s%s", "帖子：", activity.topicInfo.posts_count));
                ImageLoader.load(activity, activity.topicInfo.logo, activity.civTitle, R.mipmap.iv_holder, R.mipmap.iv_holder);
                ImageLoader.load(activity, activity.topicInfo.background, activity.imageView, R.mipmap.iv_holder, R.mipmap.iv_holder);
            }
        }
        // A missing or empty posts list turns load-more off, but the adapter below still receives
        // the current list.
        if (CollectionUtils.isNotEmpty(bean.posts)) {
            activity.topicItems.addAll(bean.posts);
            activity.mRvListTopicDetail.setHasMore(true);
        } else {
            activity.mRvListTopicDetail.setHasMore(false);
        }
        // The adapter is created on the first success and reused afterwards, receiving the whole
        // topicItems list each time; an existing adapter must be a TopicDetailAdapter.
        if (activity.mRvListTopicDetail.getAdapter() != null) {
            ((TopicDetailAdapter) activity.mRvListTopicDetail.getAdapter()).setItems(activity.topicItems);
        } else {
            activity.mRvListTopicDetail.setAdapter(new TopicDetailAdapter(activity, activity.topicItems));
        }
    }
}
