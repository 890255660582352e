/*
 * Receives one page of Follow records for OtherPeopleActivity and merges it into that activity's
 * shared items list, adapter and page counter. A failure only shows the error message on the list
 * and leaves items and page alone.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.Follow;
import com.garvavio.mobile.http.callback.ListCallback;
import com.melnozo.utils.ListUtils;

import java.util.List;

class FollowListCallback extends ListCallback<Follow> {
    final OtherPeopleActivity activity;
    final boolean refresh;

    FollowListCallback(OtherPeopleActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(String errMsg, int errCode) {
        activity.recyclerList.showLoadError(errMsg);
    }

    @Override
    public void onSuccess(List<Follow> data, int currentPage) {
        // Refresh replaces the list and restarts counting at 1, whatever the page holds.
        if (refresh) {
            activity.items.clear();
            activity.page = 1;
        }
        // An empty page stops load-more.
        if (ListUtils.isEmpty(data)) {
            activity.recyclerList.setHasMore(false);
            // The adapter is rebound even for an empty page, so a refresh that returned nothing
            // still shows the cleared list.
            activity.adapter.setItems(activity.items);
            return;
        }
        activity.recyclerList.setHasMore(true);
        activity.items.addAll(data);
        activity.adapter.setItems(activity.items);
        // page advances only after a page that held data: a refresh sets it to 1, then a non-empty
        // result makes it 2.
        activity.page++;
    }
}
