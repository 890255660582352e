/*
 * When the keyboard's Done action fires, turns the text in SelectTopicActivity's etTopic into a
 * new Topic, pushes it on TopicEventBus and closes the screen.
 */
package com.garvavio.mobile.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.events.TopicEventBus;

import com.garvavio.mobile.bean.Topic;

class TopicEditorActionListener implements TextView.OnEditorActionListener {
  final SelectTopicActivity activity;

  TopicEditorActionListener(SelectTopicActivity activity) {
    this.activity = activity;
  }

  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    Topic topic;
    if(actionId == EditorInfo.IME_ACTION_DONE) {
      topic = new Topic();
      topic.name = this.activity.etTopic.getText().toString();
      // The id comes from the name's hashCode, so equal names always get equal ids.
      topic.id = topic.name.hashCode();
      TopicEventBus.getInstance().push(topic);
      this.activity.finish();
    }

    return false;
  }
}
