/*
 * Appends a chosen topic to the post editor ret as a #name# tag and records it in topicModels for
 * that post.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.bean.Topic;
import com.shuyu.textutillib.model.TopicModel;

import rx.functions.Action1;

class TopicSelectedAction implements Action1<Topic> {
    final PostDetailAty activity;

    TopicSelectedAction(PostDetailAty postDetailAty) {
        this.activity = postDetailAty;
    }

    @Override
    public void call(Topic topic) {
        // Skipped while ret is not visible, so a topic chosen then is dropped entirely.
        if (activity.ret.getVisibility() == View.VISIBLE) {
            TopicModel bean = new TopicModel();
            bean.setTopicId(topic.id + "");
            // The model keeps the name with every # removed while the text wraps the raw name,
            // e.g. id 12 and name "art" add "#art#" and a model with id "12".
            bean.setTopicName(topic.name.replace("#", ""));
            activity.topicModels.add(bean);
            String content = activity.ret.getRealText().toString() + "#" + topic.name + "#";
            activity.ret.setText(content);
            // Moves the cursor to the end of the new text.
            activity.ret.setSelection(content.length());
        }
    }
}
