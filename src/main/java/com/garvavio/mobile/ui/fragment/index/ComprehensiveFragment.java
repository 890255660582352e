/*
 * Shows one category's feed as a pull-to-refresh list with a banner header, paging through the
 * category endpoint. Refresh and load-more both call loadData(boolean). ComprehensiveCallback
 * writes the result back into this fragment's package-visible fields, so items, page, banner and
 * adapter are state shared between the two classes. initView registers the listeners and builds
 * the header that later loads rely on.
 */
package com.garvavio.mobile.ui.fragment.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.list.adapter.IndexAdapter;
import app.ui.fragment.BaseFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Index;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.view.banner.BannerView;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class ComprehensiveFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, MyRecyclerView.OnLoadMoreListener {

	RecyclerList recyclerList;


	/**
	 * Sent as the key parameter. initView replaces it with the key argument, or with "others" when
	 * that argument is absent or null.
	 */
	private String category = "";

	@Override
	protected int getLayoutId() {
		return R.layout.recycler_list_common;
	}

	BannerView banner;
	/**
	 * Next page for load-more. Only ComprehensiveCallback sets and advances it, after non-empty
	 * responses.
	 */
	int page = 1;

	List<Object> items = new ArrayList<>();
	/**
	 * Gets the banner header in initView, but is attached to the list only when the first
	 * non-empty page arrives.
	 */
	IndexAdapter adapter = new IndexAdapter(this);


	/**
	 * Refresh always asks for page 1. Load-more asks for the current page, which only advances
	 * after a non-empty response. The subscription ends at the DESTROY lifecycle event.
	 */
	private void loadData(boolean isRefresh) {
		HttpRequest request = HttpRequest.get("category");
		request.param("key", category);
		request.param("page", isRefresh ? 1 : this.page);
		request
				.asObject(Index.class)
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new ComprehensiveCallback(this, isRefresh));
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
		// listener in initView.
		recyclerList.triggerRefresh();
	}

	public static Fragment newInstance(String key) {
		Bundle args = new Bundle();
		args.putString("key", key);
		Fragment f = new ComprehensiveFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	protected void initView(View contentView, Bundle savedInstanceState) {
		this.category = getArguments().getString("key", "others");
		recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerList.setOnRefreshListener(this);
		recyclerList.setOnLoadMoreListener(this);
		// Inflated with the RecyclerView as parent for its layout params but not attached (false).
		// The adapter shows it as a header instead.
		View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_banner, recyclerList.getRecyclerView(), false);
		this.banner = headView.findViewById(R.id.banner_view);
		banner.setFragment(this);
		adapter.addHeader(headView);
	}
}
