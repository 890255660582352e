/*
 * Puts the recycler_list RecyclerList into DataItemFragment.recyclerList and nulls it on unbind;
 * unbinding twice throws IllegalStateException.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class DataItemFragment_ViewBinding implements Unbinder {
    private DataItemFragment target;

    public DataItemFragment_ViewBinding(DataItemFragment target, View source) {
        this.target = target;

        // Fails at once if the layout has no RecyclerList with this id, because initView uses the
        // field right away.
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerList.class);
    }

    @Override
    public void unbind() {
        DataItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerList = null;
    }
}
