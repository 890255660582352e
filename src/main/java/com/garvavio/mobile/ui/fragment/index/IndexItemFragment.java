/*
 * Shows the home feed: a header with a banner, today's summary line and a horizontal soccer
 * schedule, followed by articles interleaved with videos. The first page comes from the Indexs
 * passed to newInstance, and initView shows it without a request. Refresh and load-more call
 * loadPage, whose IndexItemCallback stops the refresh indicator and hands the result to showData,
 * or rolls page back on failure. page is shared with that callback.
 */
package com.garvavio.mobile.ui.fragment.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.IndexAdapter;
import app.list.adapter.SoccerScheduleAdapter;
import app.ui.fragment.BaseFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Indexs;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.view.banner.BannerView1;
import com.garvavio.mobile.utils.DensityUtils;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class IndexItemFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, MyRecyclerView.OnLoadMoreListener {

	RecyclerList recyclerList;
	BannerView1 banner;
	TextView scheduleText;
	RecyclerView soccerList;

	private String key = "index";
	private List<Object> items = new ArrayList<>();
	private IndexAdapter adapter = new IndexAdapter(this);


	/**
	 * Page last requested. While it is 1, the next showData replaces items instead of appending.
	 */
	int page = 1;


	@Override
	protected int getLayoutId() {
		return R.layout.recycler_list_index;
	}

	private void loadPage() {
		// Re-enables load-more before each request.
		recyclerList.setHasMore(true);
		HttpRequest request = HttpRequest.get("index");
		request.param("page", page);
		request
				.asObject(Indexs.class)
				.compose(bindUntilEvent(FragmentEvent.DESTROY))
				.subscribe(new IndexItemCallback(this));
	}

	@Override
	protected void initView(View contentView, Bundle savedInstanceState) {
		Indexs data = getArguments().getParcelable("data");
		this.key = getArguments().getString("key", "index");
		recyclerList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerList.setHasMore(true);
		recyclerList.setOnLoadMoreListener(this);
		recyclerList.setOnRefreshListener(this);
		View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_top, recyclerList.getRecyclerView(), false);
		banner = headView.findViewById(R.id.banner_view);
		{
			ViewGroup.LayoutParams params = banner.getLayoutParams();
			// Keeps a 355:164 width-to-height ratio over the screen width minus 20dp. E.g. a
			// 1080px screen at 3x density gives (1080 - 60) * 164 / 355 = 471px. Multiplying
			// before dividing keeps integer division from losing precision.
			params.height = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(20.0F)) * 164 / 355;
			banner.setLayoutParams(params);
		}
		banner.setFragment(this);
		scheduleText = headView.findViewById(R.id.tv_teaser);
		soccerList = headView.findViewById(R.id.recycler_soccer);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		soccerList.setLayoutManager(manager);
		adapter.addHeader(headView);
		// Shows the preloaded data while page is still 1, so it becomes the initial item list.
		showData(data);
	}

	public static Fragment newInstance(Indexs data, String key) {
		Bundle args = new Bundle();
		args.putParcelable("data", data);
		args.putString("key", key);
		Fragment f = new IndexItemFragment();
		f.setArguments(args);
		return f;
	}

	/**
	 * Left empty because the first page comes from the arguments, not from a request.
	 */
	@Override
	public void loadData() {
	}

	@Override
	public void onLoadMore() {
		// page advances before the request. IndexItemCallback puts it back when the request fails.
		this.page++;
		loadPage();
	}

	// Pull-to-refresh: reload the first page
	@Override
	public void onRefresh() {
		this.page = 1;
		loadPage();
	}

	void showData(Indexs indexs) {
		if (indexs == null) {
			return;
		}
		banner.setBanners(indexs.advertise);
		if (indexs.todayStat != null) {
			scheduleText.setText(indexs.todayStat.date + "\t\t\t" + indexs.todayStat.desc);
		}

		if (indexs.soccerSchedule != null) {
			// Creates the schedule adapter once and afterwards only swaps its items. The cast
			// relies on this method being the one that sets soccerList's adapter.
			if (soccerList.getAdapter() == null) {
				soccerList.setAdapter(new SoccerScheduleAdapter(this, indexs.soccerSchedule));
			} else {
				((SoccerScheduleAdapter) soccerList.getAdapter()).setItems(indexs.soccerSchedule);
			}
		}
		// Covers both refresh and the initial arguments; later pages append.
		if (page == 1) {
			items.clear();
		}
		// Interleave: up to five articles, then one video
		{
			// The video count drives the loop: video i follows articles 5i to 5i+4. E.g. 2 videos
			// and 10 articles give a0-a4, v0, a5-a9, v1. Articles past the last video follow it.
			for (int i = 0; i < indexs.video.size(); i++) {
				// Article window for video i. The bounds check skips indices past the article
				// list, so 2 videos and 7 articles give a0-a4, v0, a5, a6, v1.
				for (int j = i * 5; j < (i + 1) * 5; j++) {
					if (j >= 0 && j < indexs.article.size()) {
						items.add(indexs.article.get(j));
					}
				}
				if (i >= 0 && i < indexs.video.size()) {
					items.add(indexs.video.get(i));
				}
			}
			// Runs only when articles outnumber five per video. E.g. 1 video and 8 articles append
			// a5-a7 here.
			for (int j = indexs.video.size() * 5; j < indexs.article.size(); j++) {
				items.add(indexs.article.get(j));
			}
		}
		adapter.setItems(items);
		// Attached on the first call that gets past the null check.
		if (recyclerList.getAdapter() == null) {
			recyclerList.setAdapter(adapter);
		}
	}

}
