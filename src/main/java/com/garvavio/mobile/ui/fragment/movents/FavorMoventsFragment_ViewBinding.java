/*
 * Butter Knife binding that sets FavorMoventsFragment's recyclerList from the view with id
 * recycler_layout and clears it on unbind; it binds only this one field, while the header views
 * are found in initView.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class FavorMoventsFragment_ViewBinding implements Unbinder {
    private FavorMoventsFragment target;

    public FavorMoventsFragment_ViewBinding(FavorMoventsFragment target, View source) {
        this.target = target;

        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_layout, "field 'recyclerList'", RecyclerList.class);
    }

    @Override
    public void unbind() {
        FavorMoventsFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerList = null;
    }
}
