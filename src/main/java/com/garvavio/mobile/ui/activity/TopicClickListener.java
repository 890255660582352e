/*
 * Handles a tap on a topic span in post text by opening TopicDetail2Activity for that topic.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.utils.IntentKeys;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.model.TopicModel;

class TopicClickListener implements SpanTopicCallBack {

    final PostDetailAty activity;

    TopicClickListener(PostDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View topicView, TopicModel model) {
        // The topic name travels under IntentKeys.TOPIC_NAME, and the PostDetailAty instance
        // starts the new screen.
        Intent intent = new Intent(activity, TopicDetail2Activity.class);
        intent.putExtra(IntentKeys.TOPIC_NAME, model.getTopicName());
        activity.startActivity(intent);  //跳转窗口

    }
}
