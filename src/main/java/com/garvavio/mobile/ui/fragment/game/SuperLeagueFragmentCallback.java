/*
 * Applies one category-page response to a SuperLeagueFragment. On refresh it replaces the list and
 * resets the page to 1; otherwise it appends the page. A failed load-more lowers the page number
 * again, and only the error is shown, without a toast.
 */
package com.garvavio.mobile.ui.fragment.game;

import com.garvavio.mobile.bean.Index;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ListUtils;

class SuperLeagueFragmentCallback extends ObjectCallback<Index> {
  final SuperLeagueFragment superLeagueFragment;
  final boolean refresh;

  SuperLeagueFragmentCallback(SuperLeagueFragment superLeagueFragment, boolean refresh) {
    this.superLeagueFragment = superLeagueFragment;
    this.refresh = refresh;
  }

  @Override public void onFailure(String msg, int code) {
    if (!refresh) superLeagueFragment.pageNumber--;
    superLeagueFragment.refreshLayout.showLoadError(msg);
  }

  @Override public void onSuccess(Index result) {
    // An empty or null schedule list only switches load-more off, and the items already shown stay
    // as they are.
    if (ListUtils.isEmpty(result.schedule)) superLeagueFragment.refreshLayout.setHasMore(false);
    else {
      superLeagueFragment.refreshLayout.setHasMore(true);
      if (refresh) {
        superLeagueFragment.pageNumber = 1;
        superLeagueFragment.schedules.clear();
        superLeagueFragment.schedules.addAll(result.schedule);
      } else if (result.schedule.size() >= 0) {
        superLeagueFragment.schedules.addAll(result.schedule);
      }
      superLeagueFragment.adapter.notifyDataSetChanged();
    }
  }
}
