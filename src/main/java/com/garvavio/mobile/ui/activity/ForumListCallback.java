/*
 * Turns each forum entry of a RecommendMainBean reply into a NamedItem of name and id and appends
 * it to the WritePostActivity's circles list; the loading view goes to the ObjectCallback base,
 * and a failure leaves circles untouched.
 */
package com.garvavio.mobile.ui.activity;

import app.ui.LoadingView;
import app.widget.select.model.NamedItem;

import com.garvavio.mobile.bean.MoventsForumBean;
import com.garvavio.mobile.bean.RecommendMainBean;
import com.garvavio.mobile.http.callback.ObjectCallback;

class ForumListCallback extends ObjectCallback<RecommendMainBean> {
  final WritePostActivity activity;

  ForumListCallback(WritePostActivity activity, LoadingView loadingView) {
    super(loadingView);
    this.activity = activity;
  }

  @Override
  public void onSuccess(RecommendMainBean bean) {
    for (MoventsForumBean subject : bean.forum) {
      NamedItem item = new NamedItem(subject.name, subject.id);
      activity.circles.add(item);
    }
  }

  @Override
  public void onFailure(String msg, int code) {
  }
}
