/*
 * Handles the result of a follow request from FansAdapter: a failure shows the server message, and
 * success toggles the user's followd flag and rebinds the list.
 */
package app.list.adapter;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class FollowCallback extends ObjectCallback<String> {
    final FansAdapter adapter;

    final UserInfo user;

    FollowCallback(FansAdapter owner, LoadingView loadingView, UserInfo user) {
        super(loadingView);
        this.adapter = owner;
        this.user = user;
    }

    @Override
    public void onFailure(String message, int code) {
        ToastUtils.show(message);
    }

    @Override
    public void onSuccess(String o) {
        // 未知的关注状态按未关注处理
        user.followd = user.followd == null || !user.followd;
        // Example: null or false becomes true and toasts 关注成功; true becomes false and toasts
        // 取消关注成功.
        ToastUtils.show(user.followd ? "关注成功" : "取消关注成功");
        adapter.notifyDataSetChanged();
    }
}
