/*
 * An RxJava action that ignores the UserInfo it receives and has OtherPeopleActivity reload its
 * user info each time one is emitted.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.UserInfo;

import rx.functions.Action1;

class OtherPeopleUserAction implements Action1<UserInfo> {
    final OtherPeopleActivity activity;

    OtherPeopleUserAction(OtherPeopleActivity otherPeopleActivity) {
        this.activity = otherPeopleActivity;
    }

    @Override
    public void call(UserInfo userInfo) {
        activity.loadUserInfo();
    }
}
