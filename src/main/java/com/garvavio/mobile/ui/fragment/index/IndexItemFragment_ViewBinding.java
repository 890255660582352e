/*
 * Binds IndexItemFragment's recyclerList to the R.id.recycler_list view, failing at bind time if
 * that view is missing or is not a RecyclerList. unbind clears the field and the target and may
 * run only once; a second call throws IllegalStateException.
 */
package com.garvavio.mobile.ui.fragment.index;

import android.view.View;

import butterknife.Unbinder;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class IndexItemFragment_ViewBinding implements Unbinder {
    private IndexItemFragment target;

    public IndexItemFragment_ViewBinding(IndexItemFragment target, View source) {
        this.target = target;
        target.recyclerList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerList.class);
    }

    @Override
    public void unbind() {
        IndexItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerList = null;
    }
}
