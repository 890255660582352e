/*
 * One page of the data pager. newInstance stores the type in the arguments, initView reads it back
 * and sets up a three-column grid with pull-to-refresh, and loadData starts a refresh whose
 * handler fetches the matching list. The reply goes to DataItemCallback, and the request ends when
 * the fragment is destroyed.
 */
package com.garvavio.mobile.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.DataGame;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.view.recyclerview.RecyclerList;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class DataItemFragment extends BaseFragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    RecyclerList recyclerList;

    /**
     * 0 足球, 1 篮球
     */
    int type;

    /**
     * The type travels in the argument bundle, so it survives the fragment being recreated;
     * initView reads it under the same "type" key.
     */
    public static DataItemFragment newInstance(int type) {
        DataItemFragment fragment = new DataItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_list_common;
    }

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        recyclerList.setOnRefreshListener(this);
        // Set before the adapter, so GameGridAdapter's titles span the three columns.
        recyclerList.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    public void loadData() {
        recyclerList.triggerRefresh();
    }

    @Override
    public void onRefresh() {
        // Any type other than 0 asks for data/basketball; for example, type 1 does.
        HttpRequest.get(type == 0 ? "data/soccer" : "data/basketball")
                .asObject(DataGame.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DataItemCallback(this));
    }
}
