/*
 * Shows a paged video list with pull-to-refresh. Both gestures call loadData(boolean), which
 * requests the video endpoint and hands the response body, as a String, to VideoCallback together
 * with the refresh flag. initView attaches the adapter before any data arrives.
 */
package com.garvavio.mobile.ui.fragment.index;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.list.adapter.IndexAdapter;
import app.ui.fragment.BaseFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class VideoItemFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, MyRecyclerView.OnLoadMoreListener {

	RecyclerList recyclerList;

	private String key = "video";

	@Override
	protected int getLayoutId() {
		return R.layout.recycler_list_common;
	}

	/**
	 * Page sent by load-more; a refresh always sends 1.
	 */
	int page = 1;

	List<Object> items = new ArrayList<>();
	IndexAdapter adapter = new IndexAdapter(this);


	private void loadData(boolean isRefresh) {
		HttpRequest request = HttpRequest.get("video");
		request.param("page", isRefresh ? 1 : this.page);
		// Bound to DESTROY, so no callback reaches a destroyed fragment.
		request
				.asObject(String.class)
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new VideoCallback(this, isRefresh));
	}


	@Override
	public void onLoadMore() {
		loadData(false);
	}

	// Pull-to-refresh: reload the first page
	@Override
	public void onRefresh() {
		loadData(true);
	}

	@Override
	public void loadData() {
        // Loading goes through the list's refresh control. onRefresh() is registered as its refresh
        // listener.
        recyclerList.triggerRefresh();
	}

	public static Fragment newInstance(String key) {
		Bundle args = new Bundle();
		args.putString("key", key);
		Fragment f = new VideoItemFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	protected void initView(View contentView, Bundle savedInstanceState) {
		// Falls back to "video" when the key argument is absent or null.
		this.key = getArguments().getString("key", "video");
		recyclerList.setOnRefreshListener(this);
		recyclerList.setOnLoadMoreListener(this);
		// Attaching now shows the empty list until the first response.
		recyclerList.setAdapter(adapter);
	}
}
