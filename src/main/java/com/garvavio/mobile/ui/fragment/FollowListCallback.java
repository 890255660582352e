/*
 * Applies one page of the follow list to FollowListFragment, writing directly into the fragment's
 * follows, pageIndex, adapter and empty view. An empty page turns paging off, and a non-empty page
 * turns it back on. A refresh replaces the list and a load-more appends to it. Whenever a page is
 * applied, pageIndex ends one past that page.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

import com.garvavio.mobile.bean.Follow;
import com.garvavio.mobile.http.callback.ListCallback;
import com.garvavio.mobile.utils.CollectionUtils;
import com.melnozo.utils.ListUtils;

import java.util.List;

class FollowListCallback extends ListCallback<Follow> {

    final FollowListFragment fragment;
    final boolean refresh;

    FollowListCallback(FollowListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(String msg, int errCode) {
        // A failed load only shows the error in the list; follows and pageIndex stay unchanged.
        fragment.recyclerList.showLoadError(msg);
    }

    @Override
    public void onSuccess(List<Follow> follows, int cmd) {
        // When the page is empty and nothing is loaded yet, the empty view shows and the method
        // returns before touching the list. When items already exist, flow continues, so a refresh
        // with an empty page still replaces them.
        if (ListUtils.isEmpty(follows)) {
            //没有更多
            if (CollectionUtils.isEmpty(fragment.follows)) {
                fragment.recyclerList.setHasMore(false, true);
            } else {
                fragment.recyclerList.setHasMore(false);
            }
            // show empty
            fragment.mLinearEmpty.setVisibility(CollectionUtils.isEmpty(fragment.follows) ? View.VISIBLE : View.GONE);
            if (CollectionUtils.isEmpty(fragment.follows)) return;

        } else {
            fragment.recyclerList.setHasMore(true);
        }

        if (refresh) {
            // The received list object itself becomes the fragment's list, so later load-mores
            // append into it.
            fragment.follows = follows;
            fragment.pageIndex = 1;
        } else {
            fragment.follows.addAll(follows);
        }

        fragment.mLinearEmpty.setVisibility(CollectionUtils.isEmpty(fragment.follows) ? View.VISIBLE : View.GONE);
        fragment.adapter.setItems(fragment.follows);
        // Example: a refresh sets pageIndex to 1 and this makes it 2, so the next load-more
        // requests page 2 and leaves it at 3.
        fragment.pageIndex++;
    }
}
