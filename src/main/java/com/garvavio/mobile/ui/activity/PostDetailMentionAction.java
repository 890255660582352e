/*
 * Adds a mention when a user is picked, but only while the editor ret is visible. It records the
 * user as a UserModel in the activity's userModels list and appends "@name " to the editor's real
 * text.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.bean.UserInfo;
import com.shuyu.textutillib.model.UserModel;

import rx.functions.Action1;

class PostDetailMentionAction implements Action1<UserInfo> {
    final PostDetailAty activity;

    PostDetailMentionAction(PostDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void call(UserInfo userInfo) {
        if (activity.ret.getVisibility() == View.VISIBLE) {
            UserModel userModel = new UserModel();
            userModel.setUser_name(userInfo.nickname);
            userModel.setUser_id(userInfo.id);
            activity.userModels.add(userModel);
            String text = activity.ret.getRealText().toString() + "@" + userModel.getUser_name() + " ";
            activity.ret.setText(text);
            // The cursor moves to the end so that typing continues after the new mention.
            activity.ret.setSelection(text.length());
        }
    }
}
