/*
 * Butter Knife binding for MoventsFragment: the constructor finds the title bar, tab layout, pager
 * and write button by id and assigns them to the fragment's fields, and unbind nulls all four, so
 * the fragment holds no views afterwards.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.google.android.material.tabs.TabLayout;

public class MoventsFragment_ViewBinding implements Unbinder {
    private MoventsFragment target;

    public MoventsFragment_ViewBinding(MoventsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another view type, so the
        // layout must keep all four ids with these types.
        target.rlMoventsTitle = Utils.findRequiredViewAsType(source, R.id.rl_movents_title, "field 'rlMoventsTitle'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.ivWrite = Utils.findRequiredViewAsType(source, R.id.iv_write, "field 'ivWrite'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoventsFragment target = this.target;
        // unbind runs once; target is nulled before the fields are cleared, so a second call fails
        // immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMoventsTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.ivWrite = null;
    }
}
