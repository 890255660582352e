package com.garvavio.mobile.ui.fragment.index;

import com.garvavio.mobile.bean.Indexs;
import com.garvavio.mobile.http.callback.ObjectCallback;

/**
 * Stops the refresh indicator on either outcome. On success it passes the data, possibly null, to
 * showData; on failure a load-more's page is put back and the footer offers a retry.
 */
class IndexItemCallback extends ObjectCallback<Indexs> {

	final IndexItemFragment fragment;

	IndexItemCallback(IndexItemFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Indexs indexs) {
		fragment.recyclerList.setRefreshing(false);
		fragment.showData(indexs);
	}

	@Override
	public void onFailure(String errorMessage, int errorCode) {
		fragment.recyclerList.setRefreshing(false);
		if (fragment.page > 1)
			fragment.page--;
		fragment.recyclerList.loadFailed();
	}
}
