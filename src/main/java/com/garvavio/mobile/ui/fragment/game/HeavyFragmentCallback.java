/*
 * Applies one schedule-page response to a HeavyFragment. The refresh flag chooses between
 * replacing the list and appending to it. A failed load-more undoes the page increment: after page
 * 3 has loaded, load-more raises the number to 4, and a failure puts it back to 3.
 */
package com.garvavio.mobile.ui.fragment.game;

import com.garvavio.mobile.bean.GameIndex;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ToastUtils;

class HeavyFragmentCallback extends ObjectCallback<GameIndex> {
  final HeavyFragment heavyFragment;
  final boolean refresh;

  HeavyFragmentCallback(HeavyFragment heavyFragment, boolean refresh) {
    this.heavyFragment = heavyFragment;
    this.refresh = refresh;
  }

  @Override public void onFailure(String msg, int code) {
    if (!refresh) heavyFragment.pageNumber--;
    heavyFragment.refreshLayout.showLoadError(msg);
    ToastUtils.show(msg);
  }

  @Override public void onSuccess(GameIndex result) {
    if (refresh) heavyFragment.schedules.clear();
    if (result != null && result.schedule != null) {
      heavyFragment.schedules.addAll(result.schedule);
      heavyFragment.adapter.notifyDataSetChanged();
    }
    // Any page with no schedules, or a missing result, ends load-more.
    if (result == null || result.schedule == null || result.schedule.size() <= 0) heavyFragment.refreshLayout.setHasMore(false);
    else heavyFragment.refreshLayout.setHasMore(true);
  }
}
