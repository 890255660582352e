/*
 * Reacts to the post tab of OtherPeopleActivity becoming checked. It enlarges that tab's label
 * over the follow and fans labels, then asks the shared list to reload.
 */
package com.garvavio.mobile.ui.activity;

import android.widget.CompoundButton;

class OtherPeoplePostTabListener implements CompoundButton.OnCheckedChangeListener {
  final OtherPeopleActivity activity;

  OtherPeoplePostTabListener(OtherPeopleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Uncheck events are ignored, so one tab switch refreshes once; the post tab grows to 17sp,
    // the others stay 15sp.
    if (isChecked) {
      activity.rbPost.setTextSize(17);
      activity.rbFollow.setTextSize(15);
      activity.rbFans.setTextSize(15);
      // The same list serves all three tabs, and the refresh is not told which tab is checked.
      activity.recyclerList.triggerRefresh();
    }
  }
}
