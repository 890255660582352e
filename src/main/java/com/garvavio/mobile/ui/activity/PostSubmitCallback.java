/*
 * Ends a post submission started by WritePostActivity.submitPost. In both cases the loading dialog
 * is hidden and a toast is shown; only on success is the writing screen closed.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.FileBean;
import com.garvavio.mobile.http.callback.ListCallback;
import com.melnozo.utils.ToastUtils;

import java.util.List;

class PostSubmitCallback extends ListCallback<FileBean> {
    final WritePostActivity activity;

    PostSubmitCallback(WritePostActivity writePostActivity) {
        this.activity = writePostActivity;
    }

    @Override
    public void onFailure(String s, int i) {
        activity.hideLoading();
        ToastUtils.show("发表失败");
    }

    @Override
    public void onSuccess(List<FileBean> files, int i) {
        activity.hideLoading();
        ToastUtils.show("发表成功");
        // WritePostActivity.finish also hides the keyboard and plays its exit animation.
        activity.finish();
    }
}
