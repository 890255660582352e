// Stand-in for RichText (com.shuyu.textutillib.listener.SpanTopicCallBack): a tap on a "#topic#" span.
package com.shuyu.textutillib.listener;

import android.view.View;

import com.shuyu.textutillib.model.TopicModel;

public interface SpanTopicCallBack {
    void onClick(View view, TopicModel topicModel);
}
