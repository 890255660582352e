/*
 * Reacts to the follow tab of OtherPeopleActivity becoming checked. It enlarges that tab's label
 * over the post and fans labels, then asks the shared list to reload.
 */
package com.garvavio.mobile.ui.activity;

import android.widget.CompoundButton;

class OtherPeopleFollowTabListener implements CompoundButton.OnCheckedChangeListener {
  final OtherPeopleActivity activity;

  OtherPeopleFollowTabListener(OtherPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Uncheck events are ignored, so one tab switch refreshes once; the follow tab grows to 17sp,
    // the others stay 15sp.
    if (isChecked) {
      activity.rbPost.setTextSize(15);
      activity.rbFollow.setTextSize(17);
      activity.rbFans.setTextSize(15);
      // No tab is passed to triggerRefresh, so what gets loaded depends on state that the list
      // reads when it refreshes.
      activity.recyclerList.triggerRefresh();
    }
  }
}
