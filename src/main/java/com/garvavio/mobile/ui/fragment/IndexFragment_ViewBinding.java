/*
 * Puts tab_layout and view_pager from the inflated view into IndexFragment's tabLayout and
 * viewPager and nulls both on unbind; pagerAdapter is left alone.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.google.android.material.tabs.TabLayout;

public class IndexFragment_ViewBinding implements Unbinder {
    private IndexFragment target;

    public IndexFragment_ViewBinding(IndexFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so fragment_index
        // must contain both ids.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of nulling the fields twice.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
