/*
 * Handles the reply to a bind request made from BindActivity: a failure only shows a toast, while
 * success shows a toast, pushes a null user-info event and closes the activity.
 */
package com.garvavio.mobile.ui.activity;

import app.events.UserInfoEventBus;

import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class BindResultCallback extends ObjectCallback<String> {
    final BindActivity activity;

    BindResultCallback(BindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg, int code) {
        ToastUtils.show("绑定失败");
    }

    @Override
    public void onSuccess(String data) {
        ToastUtils.show("绑定成功");
        UserInfoEventBus.getInstance().push(null);
        this.activity.finish();
    }
}
