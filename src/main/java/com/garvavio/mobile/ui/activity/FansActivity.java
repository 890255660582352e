/*
 * Pages through the logged-in user's fans from user/fans-list. The first load, started by
 * triggerRefresh in initData, and every pull-to-refresh call loadFans(true). onLoadMore calls
 * loadFans(false). Each response goes to FansCallback together with the refresh flag. pageIndex
 * and recyclerList come from BaseListActivity.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.adapter.FansAdapter;

import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.Fans;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.base.BaseListActivity;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseListActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The adapter is created when the field is initialized, with this activity passed in, and
     * attached to the list in initData.
     */
    FansAdapter adapter = new FansAdapter(this);
    List<Fans> fans = new ArrayList<>();

    private void loadFans(boolean refresh) {
        // A refresh always requests page 1; load-more uses pageIndex. App.getUserInfo() must be
        // non-null here.
        HttpRequest.get("user/fans-list").param("user_id", App.getUserInfo().id).setPage(refresh?1:pageIndex).asList(Fans.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new FansCallback(this, refresh));
    }

    @Override
    public void onRefresh() {
        loadFans(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The base setup runs first; this method then uses the inherited recyclerList.
        super.initData(savedInstanceState);
        recyclerList.setOnRefreshListener(this);
        recyclerList.setAdapter(adapter);
        // The listener and adapter are attached before triggerRefresh starts the first load.
        recyclerList.triggerRefresh();
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("粉丝");
    }

    /**
     * Passing false makes loadFans request pageIndex instead of page 1; pageIndex itself is not
     * advanced anywhere in this class.
     */
    @Override
    public void onLoadMore() {
        loadFans(false);
    }
}
