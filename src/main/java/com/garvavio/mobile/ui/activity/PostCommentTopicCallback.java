/*
 * Takes a picked Topic, adds it to the activity's topics as a TopicModel, appends its name wrapped
 * in # marks to the editor text, and moves the cursor to the end.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.Topic;
import com.shuyu.textutillib.model.TopicModel;

import rx.functions.Action1;

class PostCommentTopicCallback implements Action1<Topic> {
  final PostCommentReplyAty activity;

  PostCommentTopicCallback(PostCommentReplyAty activity) {
    this.activity = activity;
  }

  public void call(Topic topic) {
    TopicModel model = new TopicModel();
    model.setTopicName(topic.name);
    // The numeric id is stored in its decimal string form.
    model.setTopicId(topic.id + "");
    this.activity.topics.add(model);
    String text = this.activity.richEditText.getRealText().toString() + "#" + topic.name + "#";
    this.activity.richEditText.setText(text);
    this.activity.richEditText.setSelection(text.length());
  }
}
