/*
 * Binds CountryActivity.recyclerList to the view with id recycler_list and clears it on unbind.
 * findRequiredViewAsType throws if that view is absent or is not a RecyclerList.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class CountryActivity_ViewBinding implements Unbinder {
    private CountryActivity target;

    public CountryActivity_ViewBinding(CountryActivity target, View source) {
        this.target = target;

        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerList.class);
    }

    @Override
    public void unbind() {
        CountryActivity target = this.target;
        // target is set to null on the first unbind, so a repeated call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerList = null;
    }
}
