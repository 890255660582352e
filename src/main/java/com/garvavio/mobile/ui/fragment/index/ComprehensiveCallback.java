/*
 * Applies one category page response to ComprehensiveFragment, writing straight into its list,
 * banner, adapter and page fields. A refresh replaces the banner and the item list, while a
 * load-more appends.
 */
package com.garvavio.mobile.ui.fragment.index;

import android.view.View;

import com.garvavio.mobile.bean.Index;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.melnozo.utils.ListUtils;

import java.util.List;

class ComprehensiveCallback extends ObjectCallback<Index> {
	final ComprehensiveFragment fragment;
	final boolean refresh;
	ComprehensiveCallback(ComprehensiveFragment fragment,boolean refresh) {
		super();
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(Index index) {

		// A null body ends paging, so the list stops offering more.
		if (index == null) {
			fragment.recyclerList.setHasMore(false);
			return;
		}
		if (refresh) {
			if (!ListUtils.isEmpty(index.advertise)) {
				fragment.banner.setBanners(index.advertise);
				fragment.banner.setVisibility(View.VISIBLE);
			} else {
				fragment.banner.setVisibility(View.GONE);
			}
		}
		List<Object> data = index.getList();
		if (ListUtils.isNotEmpty(data)) {
			fragment.recyclerList.setHasMore(true);
			if (refresh) {
				fragment.items.clear();
			}
			fragment.items.addAll(data);
			fragment.adapter.setItems(fragment.items);
			if (fragment.recyclerList.getAdapter() == null) {
				fragment.recyclerList.setAdapter(fragment.adapter);
			}
			// After a refresh page ends at 2, so the next load-more asks for page 2, and each
			// non-empty load-more then advances it by one. An empty page leaves items and page
			// untouched, even on refresh.
			if (refresh) {
				fragment.page = 1;
			}
			fragment.page++;
		} else {
			fragment.recyclerList.setHasMore(false);
		}
	}

	@Override
	public void onFailure(String errorMessage, int errorCode) {
		fragment.recyclerList.loadFailed();
	}
}
