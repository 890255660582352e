/*
 * Click handler for a follow control in OtherPeopleActivity's title. It asks the activity to
 * follow the user identified by the activity's current userId.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class OtherPeopleTitleFollowClick implements View.OnClickListener {

    final OtherPeopleActivity activity;

    OtherPeopleTitleFollowClick(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // userId is read at click time, so a value set after this listener was created is still
        // used.
        activity.followUser(activity.userId);
    }
}
