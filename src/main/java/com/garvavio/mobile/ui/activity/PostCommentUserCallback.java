/*
 * Takes a picked user, adds a UserModel to the activity's users, appends "@", the nickname and a
 * trailing space to the editor text, and places the cursor after it.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.UserInfo;
import com.shuyu.textutillib.model.UserModel;

import rx.functions.Action1;

class PostCommentUserCallback implements Action1<UserInfo> {
  final PostCommentReplyAty activity;

  PostCommentUserCallback(PostCommentReplyAty activity) {
    this.activity = activity;
  }

  public void call(UserInfo info) {
    UserModel model = new UserModel();
    model.setUser_name(info.nickname);
    model.setUser_id(info.id);
    this.activity.users.add(model);
    String text = this.activity.richEditText.getRealText().toString() + "@" + model.getUser_name() + " ";
    this.activity.richEditText.setText(text);
    this.activity.richEditText.setSelection(text.length());
  }
}
