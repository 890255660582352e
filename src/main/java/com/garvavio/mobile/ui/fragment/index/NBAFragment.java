/*
 * Shows one category's feed under a header holding a banner, a vertical pager with indicator dots,
 * and three shortcut entries that open web pages. Refresh and load-more go through
 * loadData(boolean) to the category endpoint, and IndexCallback receives the response. initView
 * attaches the adapter and items list, so the list exists before any data arrives. The three click
 * listeners read shortcuts and do nothing while it is null.
 */
package com.garvavio.mobile.ui.fragment.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.list.adapter.IndexAdapter;
import app.ui.fragment.BaseFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Button;
import com.garvavio.mobile.bean.Index;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.view.VerticalViewPager;
import com.garvavio.mobile.ui.view.banner.BannerView;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class NBAFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, MyRecyclerView.OnLoadMoreListener, ViewPager.OnPageChangeListener {

	RecyclerList recyclerList;

	private String key = "";

	@Override
	protected int getLayoutId() {
		return R.layout.recycler_list_common;
	}

	BannerView banner;
	/**
	 * Page for the next load-more request; a refresh always sends 1 instead.
	 */
	int page = 1;

	private LinearLayout circleContainer;
	IndexAdapter adapter = new IndexAdapter(this);
	VerticalViewPager pager;
	View scheduleLayout;
	/**
	 * Holds the schedule, top and video page addresses that the shortcut click listeners open.
	 */
	public Button shortcuts;

	/**
	 * Rebuilds the indicator as count square views of 5dp, each with a 5dp bottom margin. The
	 * first is highlighted in yellow and the rest use c6. A count of zero or less leaves the
	 * container empty.
	 */
	void drawCircles(int count) {
		int padding = ScreenUtils.dpToPx(5);
		int defaultColor = ScreenUtils.getColor(R.color.c6);
		circleContainer.removeAllViews();
		for (int i = 0; i < count; i++) {
			View view = new View(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(padding, padding);
			params.bottomMargin = padding;
			view.setBackgroundColor(i == 0 ? ScreenUtils.getColor(R.color.yellow) : defaultColor);
			circleContainer.addView(view, params);
		}
	}

	List<Object> items = new ArrayList<>();

	/**
	 * Sends key and page to the category endpoint. The subscription ends at DESTROY, so a late
	 * response is not delivered to a destroyed fragment.
	 */
	private void loadData(boolean isRefresh) {
		HttpRequest request = HttpRequest.get("category");
		request.param("key", key);
		request.param("page", isRefresh ? 1 : this.page);
		request
				.asObject(Index.class)
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new IndexCallback(this, isRefresh));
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
		// Starts loading through the refresh control, which calls onRefresh as its listener.
		recyclerList.triggerRefresh();
	}

	public static Fragment newInstance(String key) {
		Bundle args = new Bundle();
		args.putString("key", key);
		Fragment f = new NBAFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	protected void initView(View contentView, Bundle savedInstanceState) {
		// No default here, so a missing key argument leaves key null.
		this.key = getArguments().getString("key");
		recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerList.setOnRefreshListener(this);
		recyclerList.setOnLoadMoreListener(this);
		View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_nba, recyclerList.getRecyclerView(), false);
		banner = headView.findViewById(R.id.banner_view);
		scheduleLayout = headView.findViewById(R.id.ll_schedule);
		circleContainer = headView.findViewById(R.id.ll_schedule_circle);
		headView.findViewById(R.id.ll_schedules).setOnClickListener(new ScheduleClickListener(this));
		headView.findViewById(R.id.ll_data).setOnClickListener(new TopClickListener(this));
		headView.findViewById(R.id.ll_video).setOnClickListener(new VideoClickListener(this));
		this.pager = headView.findViewById(R.id.vertical_viewpager);
		pager.addOnPageChangeListener(this);
		banner.setFragment(this);
		adapter.setItems(items);
		adapter.addHeader(headView);
		recyclerList.setAdapter(adapter);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	// Page selected: highlight the matching indicator dot
	@Override
	public void onPageSelected(int position) {
		// A position without a dot, as when the pager has more pages than dots, leaves the colours
		// unchanged. Otherwise every dot is recoloured: e.g. position 2 of 4 dots lights only the
		// third.
		int count = circleContainer.getChildCount();
		if (position < count) {
			for (int i = 0; i < count; i++) {
				int color = i == position ? R.color.yellow : R.color.c6;
				circleContainer.getChildAt(i).setBackgroundColor(ScreenUtils.getColor(color));
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
