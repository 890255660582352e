/*
 * Opens the profile screen of one follower when its view is clicked, using the user id given to
 * this listener when it was created.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import com.garvavio.mobile.bean.UserInfo;

class CircleUserClickListener implements View.OnClickListener {
    final CircleActivity activity;
    final UserInfo user;

    CircleUserClickListener(CircleActivity circleActivity, UserInfo userInfo) {
        this.activity = circleActivity;
        this.user = userInfo;
    }

    @Override
    public void onClick(View view) {
        OtherPeopleActivity.start(activity, user.id);
    }
}
