/*
 * Applies a home-index response to NBAFragment by writing its fields directly: a refresh rebuilds
 * the shortcuts, banner and schedule pager and clears the rows, then any load appends rows,
 * advances the page counter and sets whether more can load.
 */
package com.garvavio.mobile.ui.fragment.index;

import android.view.View;

import pager.adapters.SchedulePagerAdapter;

import com.garvavio.mobile.bean.Index;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ListUtils;

import java.util.List;

class IndexCallback extends ObjectCallback<Index> {
    final boolean refresh;
    final NBAFragment fragment;

    IndexCallback(NBAFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Index index) {
        // A null response stops load-more and returns early, so the rows stay as they were and the
        // adapter is not notified.
        if (index == null) {
            fragment.recyclerList.setHasMore(false);
            return;
        }

        List<Object> newItems = index.getList();
        if (refresh) {
            fragment.shortcuts = index.buttons;
            fragment.items.clear();
            if (ListUtils.isNotEmpty(index.advertise)) {
                fragment.banner.setBanners(index.advertise);
                fragment.banner.setVisibility(View.VISIBLE);
            } else {
                fragment.banner.setVisibility(View.GONE);
            }

            if (ListUtils.isNotEmpty(index.schedule)) {
                // One indicator circle per schedule entry; for example 3 entries give 3 circles
                // and a pager with 3 pages.
                fragment.drawCircles(index.schedule.size());
                fragment.pager.setAdapter(new SchedulePagerAdapter(index.schedule));
                fragment.scheduleLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.scheduleLayout.setVisibility(View.GONE);
            }
        }

        if (ListUtils.isNotEmpty(newItems)) {
            fragment.recyclerList.setHasMore(true);
            fragment.items.addAll(newItems);
            // A successful refresh resets page to 1, so the increment below leaves it at 2; each
            // later non-empty load adds 1.
            if (refresh) {
                fragment.page = 1;
            }
            fragment.page++;
        } else {
            fragment.recyclerList.setHasMore(false);
        }
        // Also after an empty refresh, which has cleared the rows.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message, int code) {
        fragment.recyclerList.loadFailed();
    }
}
