/*
 * Applies one page of a fans list response to OtherPeopleActivity's shared state: its items list,
 * page counter, recycler list and adapter. A refresh resets that state before the page is merged,
 * so refresh and load-more responses share one path.
 */
package com.garvavio.mobile.ui.activity;

import com.garvavio.mobile.bean.Fans;
import com.garvavio.mobile.http.callback.ListCallback;
import com.melnozo.utils.ListUtils;

import java.util.List;

/**
 * Handles one page of fans. A refresh empties the list whatever the page holds; an empty result
 * stops further loading.
 */
class FansListCallback extends ListCallback<Fans> {
    final OtherPeopleActivity activity;
    final boolean refresh;

    FansListCallback(OtherPeopleActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(List<Fans> data, int total) {
        if (refresh) {
            activity.items.clear();
            // The counter is set to 1 here and raised again below only when the page has data. For
            // example, a refresh that returns 20 fans leaves page at 2.
            activity.page = 1;
        }
        if (ListUtils.isEmpty(data)) {
            activity.recyclerList.setHasMore(false);
            // The adapter is still updated so that a refresh that returns nothing shows an empty
            // list instead of stale rows.
            activity.adapter.setItems(activity.items);
            return;
        }
        activity.recyclerList.setHasMore(true);
        activity.items.addAll(data);
        activity.adapter.setItems(activity.items);
        activity.page++;
    }


    @Override
    public void onFailure(String msg, int code) {
        // On failure the items and page stay as they were, so a retry asks for the same page.
        activity.recyclerList.showLoadError(msg);
    }
}
