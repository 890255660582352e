package com.garvavio.mobile.ui.activity;

import android.widget.CompoundButton;

/**
 * Checked-change listener for the fans tab of OtherPeopleActivity. It resizes the three tab labels
 * and refreshes the shared list through recyclerList.
 */
class OtherPeopleFansTabListener implements CompoundButton.OnCheckedChangeListener {
    final OtherPeopleActivity activity;

    OtherPeopleFansTabListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Unchecking does nothing. On check, the fans tab grows to 17 while the others drop to 15,
        // and then the list refreshes.
        if (checked) {
            activity.rbPost.setTextSize(15f);
            activity.rbFollow.setTextSize(15f);
            activity.rbFans.setTextSize(17f);
            activity.recyclerList.triggerRefresh();
        }
    }
}
