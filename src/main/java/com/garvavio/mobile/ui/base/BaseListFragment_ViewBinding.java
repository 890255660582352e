/*
 * Finds the list and the three empty-state views of a BaseListFragment in the inflated view and
 * writes them into its public fields. unbind nulls the same four fields, so the fragment no longer
 * holds views after teardown.
 */
package com.garvavio.mobile.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class BaseListFragment_ViewBinding implements Unbinder {

    private BaseListFragment target;

    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong type, so any layout used with
        // BaseListFragment must contain all four ids: recycler_list, linear_empty, img_empty and
        // tv_emptyNotice.
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerList.class);
        target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'mLinearEmpty'", LinearLayout.class);
        target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
        target.mTvEmptyNotice = Utils.findRequiredViewAsType(source, R.id.tv_emptyNotice, "field 'mTvEmptyNotice'", TextView.class);
    }


    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        // A second unbind throws instead of passing quietly, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerList = null;
        target.mLinearEmpty = null;
        target.mImgEmpty = null;
        target.mTvEmptyNotice = null;
    }
}
