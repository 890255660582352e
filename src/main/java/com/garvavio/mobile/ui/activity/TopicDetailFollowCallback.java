/*
 * Handles the response to a topic follow toggle in TopicDetail2Activity. On success it sets
 * tvIsFollow's text and selected state and flips topicInfo.followd. On failure it does nothing.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.FollowBean;
import com.garvavio.mobile.http.callback.ObjectCallback;

    //关注回调

class TopicDetailFollowCallback extends ObjectCallback<FollowBean> {
    final TopicDetail2Activity activity;

    TopicDetailFollowCallback(TopicDetail2Activity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }


    @Override
    public void onSuccess(FollowBean followBean) {


        // The label comes from the state before the toggle: a followed topic shows "+关注", an
        // unfollowed one "已关注".
        if (activity.topicInfo.followd) {
            activity.tvIsFollow.setText("+关注");
        } else {
            activity.tvIsFollow.setText("已关注");

        }

        // The flag flips only after a successful response; onFailure leaves both flag and label
        // unchanged.
        activity.topicInfo.followd = !activity.topicInfo.followd;
        // The selected state uses the flipped value. For example, followd false becomes true, the
        // text reads 已关注 and the view is selected.
        activity.tvIsFollow.setSelected(activity.topicInfo.followd);

    }


    @Override
    public void onFailure(String error, int code) {

    }


}
