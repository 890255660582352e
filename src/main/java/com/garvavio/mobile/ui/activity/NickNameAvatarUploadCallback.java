/*
 * Handles the avatar upload for the nickname screen: the first returned file's url becomes the
 * user's avatar and the profile is then submitted, while a failure or an empty list only ends the
 * loading state.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.FileBean;
import com.garvavio.mobile.http.callback.ListCallback;
import com.melnozo.utils.ToastUtils;

import java.util.List;

class NickNameAvatarUploadCallback extends ListCallback<FileBean> {
    final NickNameActivity activity;

    NickNameAvatarUploadCallback(NickNameActivity nickNameActivity) {
        this.activity = nickNameActivity;
    }

    @Override
    public void onFailure(String s, int i) {
        activity.hideLoading();
        ToastUtils.show("上传失败");
    }

    @Override
    public void onSuccess(List<FileBean> files, int i) {
        // A null or empty list submits nothing and only hides the loading dialog.
        if (files != null && files.size() > 0) {
            // Only the first entry is used; any further files in the list are ignored.
            FileBean bean = files.get(0);
            activity.userInfo.avatarUrl = bean.url;
            // Loading is not hidden on this path; submitProfile runs next while it is still shown.
            activity.submitProfile();
        } else {
            activity.hideLoading();
        }
    }
}
