package com.garvavio.mobile.ui.activity;

import android.view.View;

/**
 * Plain click listener, with no debouncing, that asks OtherPeopleActivity to follow the user whose
 * id is in its userId field when the tap happens.
 */
class OtherPeopleFollowClick implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OtherPeopleFollowClick(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Follows the user held in the activity's own userId field.
        this.activity.followUser(this.activity.userId);
    }
}
