/*
 * Shows a paged schedule list with pull-to-refresh and load-more. The first page can arrive
 * through the fragment arguments. Later pages come from the "schedule/index" endpoint, requested
 * with the current page number, and HeavyFragmentCallback replaces or appends them in the shared
 * schedules list and notifies the adapter. The page number and the list are public so that
 * callback can change them.
 */
package com.garvavio.mobile.ui.fragment.game;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.ScheduleAdapter;
import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.GameIndex;
import com.garvavio.mobile.bean.SoccerSchedule;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class HeavyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyRecyclerView.OnLoadMoreListener {
    RecyclerList refreshLayout;
    /**
     * The same list instance is handed to the adapter, so the callback changes it in place and
     * only needs to notify.
     */
    public ArrayList<SoccerSchedule> schedules = new ArrayList<>();
    private String key = "";
    /**
     * The last page requested, starting at 1.
     */
    public int pageNumber = 1;
    ScheduleAdapter adapter;

    public HeavyFragment() {
    }

    private void loadSchedules(boolean refresh) {
        HttpRequest request = HttpRequest.get("schedule/index");
        request.param("page", pageNumber);
        // Binding to DESTROY drops a late response, so the callback never reaches views of a
        // destroyed fragment.
        request.asObject(GameIndex.class).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HeavyFragmentCallback(this, refresh));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heavy;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Needs the arguments that newInstance sets. The list is optional, and without it the
        // fragment starts empty.
        key = getArguments().getString("key");
        ArrayList<SoccerSchedule> list = getArguments().getParcelableArrayList("list");
        if (list != null) {
            schedules.addAll(list);
        }
        refreshLayout.setOnRefreshListener(this);
        // Load-more starts enabled, and the callback switches it off when a page comes back empty.
        refreshLayout.setHasMore(true);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ScheduleAdapter(this);
        refreshLayout.setAdapter(adapter);
        adapter.setItems(schedules);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request is sent; the callback lowers it again when
        // the request fails.
        ++pageNumber;
        loadSchedules(false);
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadSchedules(true);
    }

    /**
     * For example, key "x" with a null list gives a fragment whose arguments hold only the key.
     */
    public static Fragment newInstance(String key, ArrayList<SoccerSchedule> schedules) {
        Bundle args = new Bundle();
        args.putString("key", key);
        if (schedules != null) {
            args.putParcelableArrayList("list", schedules);
        }

        Fragment fragment = new HeavyFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
