package com.garvavio.mobile.ui.activity;

import android.view.View;

class PostCommentReplyClickListener implements View.OnClickListener {
  final PostCommentReplyAty activity;

  PostCommentReplyClickListener(PostCommentReplyAty activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    // Asks onRaiseClick for the opposite of the current liked flag, taken from replyBean, or from
    // infoBean when replyBean is null.
    this.activity.onRaiseClick(0, false, !(this.activity.replyBean == null ? this.activity.infoBean.liked : this.activity.replyBean.liked));
  }
}
