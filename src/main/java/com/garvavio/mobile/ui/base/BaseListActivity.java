/*
 * Base activity for screens on the shared recycler_list_common layout; once data setup starts, it
 * registers the subclass as the RecyclerList's load-more listener.
 */
package com.garvavio.mobile.ui.base;

import android.os.Bundle;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;

public abstract class BaseListActivity extends BaseTitleActivity implements MyRecyclerView.OnLoadMoreListener {

    public RecyclerList recyclerList;

    /**
     * Starts at 1, so the first page is 1, not 0; nothing here changes it.
     */
    public int pageIndex = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerList.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_list_common;
    }

}
