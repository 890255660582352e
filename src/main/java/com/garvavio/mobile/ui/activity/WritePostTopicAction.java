/*
 * Adds a chosen topic to the post. It records a TopicModel holding the id and the name with '#'
 * removed, then appends the name wrapped in '#' to the editor text and moves the cursor to the
 * end.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.Topic;
import com.shuyu.textutillib.model.TopicModel;

import rx.functions.Action1;

class WritePostTopicAction implements Action1<Topic> {

    final WritePostActivity activity;

    WritePostTopicAction(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Topic topic) {
        TopicModel model = new TopicModel();
        model.setTopicId("" + topic.id);
        model.setTopicName(topic.name.replace("#", ""));
        activity.topics.add(model);

        String newText = activity.richEditText.getRealText().toString() + "#" + topic.name + "#";
        activity.richEditText.setText(newText);
        activity.richEditText.setSelection(newText.length());
    }
}
