/*
 * Handles taps on a topic span in FavorMoventsFragment's rich text, opening TopicDetail2Activity
 * for that topic.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.utils.IntentKeys;
import com.shuyu.textutillib.model.TopicModel;

class TopicClickListener implements com.shuyu.textutillib.listener.SpanTopicCallBack {
    final FavorMoventsFragment fragment;

    TopicClickListener(FavorMoventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, TopicModel topicModel) {
        Intent intent = new Intent(fragment.getContext(), TopicDetail2Activity.class);
        // Only the topic name is sent under TOPIC_NAME; the topic id held by the model is not
        // passed.
        intent.putExtra(IntentKeys.TOPIC_NAME, topicModel.getTopicName());
        fragment.getContext().startActivity(intent);
    }
}
