/*
 * Puts the recycler_list view into BaseListActivity.recyclerList and clears it again on unbind;
 * each instance can be unbound only once.
 */
package com.garvavio.mobile.ui.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class BaseListActivity_ViewBinding implements Unbinder {

    private BaseListActivity target;

    public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // the layout must hold a RecyclerList with id recycler_list.
        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerList.class);
    }


    @Override
    public void unbind() {
        BaseListActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerList = null;
    }
}
