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

/**
 * Paged list of the logged-in user's fans, built on BaseListActivity.
 */
public class FansActivity extends BaseListActivity implements SwipeRefreshLayout.OnRefreshListener {
    FansAdapter adapter = new FansAdapter(this);
    List<Fans> fans = new ArrayList<>();

    private void loadFans(boolean refresh) {
        // A refresh always requests page 1; load-more uses pageIndex. App.getUser() must be
        // non-null here.
        HttpRequest.get("user/fans-list").param("user_id", App.getUser().id).page(refresh?1:pageIndex).request(Fans.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new FansCallback(this, refresh));
    }

    @Override
    public void onRefresh() {
        loadFans(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        recyclerList.setOnRefreshListener(this);
        recyclerList.setAdapter(adapter);
        // The listener and adapter are attached before autoRefresh starts the first load.
        recyclerList.autoRefresh();
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("粉丝");
    }

    @Override
    public void onLoadMore() {
        loadFans(false);
    }
}
