package app.list.adapter;

import app.ui.LoadingView;

import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class FollowRequestCallback extends ObjectCallback<String> {
    final PeopleAdapter owner;
    final UserInfo user;

    FollowRequestCallback(PeopleAdapter owner, LoadingView loading, UserInfo user) {
        super(loading);
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onFailure(String message, int code) {
        ToastUtils.show(message);
    }

    @Override
    public void onSuccess(String blank) {
        // The local followd flag is flipped rather than read from the response (null counts as not
        // followed). The whole list is then rebound so the follow button updates.
        user.followd = user.followd == null || !user.followd;
        ToastUtils.show(user.followd ? "关注成功" : "取消关注成功");
        owner.notifyDataSetChanged();
    }
}
