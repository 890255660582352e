/*
 * Topic span callback for text in PostDetailAty. Tapping a topic opens the topic detail screen for
 * it.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.utils.IntentKeys;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.model.TopicModel;

/**
 * Opens TopicDetail2Activity for a tapped topic span, passing the topic name under
 * IntentKeys.TOPIC_NAME.
 */
class PostDetailSharedTopicClickListener implements SpanTopicCallBack {
    final PostDetailAty aty;

    PostDetailSharedTopicClickListener(PostDetailAty aty) {
        this.aty = aty;
    }

    @Override
    public void onClick(View view, TopicModel topicModel) {
        // aty serves as the Context for both building the Intent and starting the activity.
        Intent intent = new Intent(aty, TopicDetail2Activity.class);
        // Only the name goes into the Intent, not the TopicModel itself, so the receiving screen
        // works from the name alone.
        intent.putExtra(IntentKeys.TOPIC_NAME, topicModel.getTopicName());
        aty.startActivity(intent);
    }
}
