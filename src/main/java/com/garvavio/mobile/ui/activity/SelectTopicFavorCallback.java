/*
 * Appends the topics from a MoventsFavor response to SelectTopicActivity's topic list and
 * refreshes its adapter; a failure is ignored and the list stays as it was.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.MoventsFavor;
import com.garvavio.mobile.http.callback.ObjectCallback;

class SelectTopicFavorCallback extends ObjectCallback<MoventsFavor> {
  final SelectTopicActivity activity;

  SelectTopicFavorCallback(SelectTopicActivity activity) {
    this.activity = activity;
  }

  public void onSuccess(MoventsFavor favor) {
    this.activity.topics.addAll(favor.topic);
    this.activity.adapter.notifyDataSetChanged();
  }

  public void onFailure(String message, int code) {
  }
}
