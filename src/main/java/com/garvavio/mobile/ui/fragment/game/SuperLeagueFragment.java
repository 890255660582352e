/*
 * Shows a paged schedule list for one category key, fetched from "schedule/category". Unlike
 * HeavyFragment, it starts empty and makes its first load through the refresh control.
 * SuperLeagueFragmentCallback updates the page number and the shared schedules list, then notifies
 * the adapter.
 */
package com.garvavio.mobile.ui.fragment.game;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.ScheduleAdapter;
import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Index;
import com.garvavio.mobile.bean.SoccerSchedule;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class SuperLeagueFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyRecyclerView.OnLoadMoreListener {
  RecyclerList refreshLayout;

  public ArrayList<SoccerSchedule> schedules = new ArrayList<>();
  /**
   * Package-private so the callback can lower it after a failed load-more.
   */
  int pageNumber = 1;
  ScheduleAdapter adapter;

  private String key = "";

  public SuperLeagueFragment() {
  }

  public static Fragment newInstance(String key) {
    Bundle args = new Bundle();
    args.putString("key", key);
    Fragment fragment = new SuperLeagueFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void loadSchedules(boolean refresh) {
    HttpRequest request = HttpRequest.get("schedule/category");
    request.param("key", key);
    // A refresh always asks for page 1, whatever pageNumber holds.
    request.setPage(refresh ? 1 : pageNumber);
    // Binding to DESTROY drops a late response after the fragment is destroyed.
    request.asObject(Index.class)
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new SuperLeagueFragmentCallback(this, refresh));
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_heavy;
  }

  @Override protected void initView(View contentView, Bundle savedInstanceState) {
    // The key must be set before any load, because every request sends it.
    key = getArguments().getString("key");
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setHasMore(true);
    refreshLayout.setOnLoadMoreListener(this);
    adapter = new ScheduleAdapter(this);
    // The adapter holds the same list that the callback fills.
    adapter.setItems(schedules);
    refreshLayout.setAdapter(adapter);
  }

  @Override public void loadData() {
    // The first load goes through the refresh control.
    refreshLayout.triggerRefresh();
  }

  @Override
  public void onLoadMore() {
    // Raised before the request; the callback lowers it again when the request fails.
    ++pageNumber;
    loadSchedules(false);
  }

  @Override
  public void onRefresh() {
    pageNumber = 1;
    loadSchedules(true);
  }
}
