/*
 * Loads one page of fans into FansActivity, replacing the list on refresh or appending to it
 * otherwise, and advances the activity's page counter.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.Fans;
import com.garvavio.mobile.http.callback.ListCallback;
import com.melnozo.utils.ListUtils;

import java.util.List;

class FansCallback extends ListCallback<Fans> {
  final FansActivity activity;
  final boolean refresh;

  FansCallback(FansActivity activity, boolean refresh) {
    this.activity = activity;
    this.refresh = refresh;
  }

  public void onFailure(String message, int code) {
    this.activity.recyclerList.showLoadError(message);
  }

  public void onSuccess(List<Fans> list, int code) {
    // An empty page ends paging and leaves the list, adapter and pageIndex untouched.
    if(ListUtils.isEmpty(list)) {
      this.activity.recyclerList.setHasMore(false);
    } else {
      this.activity.recyclerList.setHasMore(true);
      if(this.refresh) {
        this.activity.fans = list;
        // Set to 1 for the page just loaded, so the increment below leaves pageIndex at 2, the
        // next page to request.
        this.activity.pageIndex = 1;
      } else {
        this.activity.fans.addAll(list);
      }

      this.activity.adapter.setItems(this.activity.fans);
      ++this.activity.pageIndex;
    }

  }
}
