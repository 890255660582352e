/*
 * Shows data for one country in a three-column grid with pull-to-refresh. start passes a name, an
 * id and a type: the name becomes the title, and the id and type choose the request. initData
 * stores the id and type, attaches the refresh listener and grid, then triggers a refresh.
 * onRefresh fetches a DataGame and hands it to CountryDataCallback, which is built with this
 * activity as both of its arguments.
 */
package com.garvavio.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.DataGame;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CountryActivity extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {


    RecyclerList recyclerList;

    private String countryId;
    /**
     * 0 selects the soccer endpoint and any other value selects basketball. A missing extra reads
     * as 0, so it selects soccer.
     */
    int countryType;
    @Override
    public int getLayoutId() {
        return R.layout.recycler_list_common;
    }

    public static void start(Activity activity,String name ,String id,int type){
        Intent intent = new Intent(activity,CountryActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }
    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText(getIntent().getStringExtra("name"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        countryId = getIntent().getStringExtra("id");
        countryType = getIntent().getIntExtra("type", 0);
        recyclerList.setOnRefreshListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerList.setLayoutManager(gridLayoutManager);
        // The listener and layout manager are set up before triggerRefresh starts the first load.
        recyclerList.triggerRefresh();
    }

    @Override
    public void onRefresh() {
        // Example: start(activity, name, "12", 1) requests data/basketball/country with
        // CountryId=12, while type 0 would request data/soccer/country.
        HttpRequest.get(countryType == 0 ? "data/soccer/country" : "data/basketball/country")
                .param("CountryId", countryId)
                .asObject(DataGame.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CountryDataCallback(this, this));
    }
}
