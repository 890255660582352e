/*
 * Fragment version of BaseListActivity: it uses the same recycler_list_common layout, keeps the
 * list and the empty-state views in public fields for subclasses, and makes the subclass the
 * load-more listener during view setup.
 */
package com.garvavio.mobile.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;

public abstract class BaseListFragment extends BaseFragment implements MyRecyclerView.OnLoadMoreListener {

    /**
     * Starts at 1; nothing here changes it.
     */
    public int pageIndex = 1;
    public RecyclerList recyclerList;
    /**
     * This row, its icon and its notice text are only held here; this class never shows or hides
     * them.
     */
    public LinearLayout mLinearEmpty;
    public ImageView mImgEmpty;

    public TextView mTvEmptyNotice;

    @Override
    protected void initView(View parent, Bundle savedInstanceState) {
        recyclerList.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_list_common;
    }

}
