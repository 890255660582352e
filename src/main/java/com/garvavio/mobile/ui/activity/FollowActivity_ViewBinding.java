/*
 * Holds the FollowActivity being bound and the back view, so unbind can clear the three view
 * fields and detach the back button's listener. A missing or mistyped view makes binding throw,
 * and a second unbind throws because target is already null.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the pager, title bar and tabs, and routes taps on iv_back to onViewClicked through
 * FollowBackClick.
 */
public class FollowActivity_ViewBinding implements Unbinder {
    private FollowActivity target;
    /**
     * Kept only so unbind can remove the click listener from iv_back.
     */
    private View backView;

    public FollowActivity_ViewBinding(FollowActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rlMoventsTitle = Utils.findRequiredViewAsType(source, R.id.rl_movents_title, "field 'rlMoventsTitle'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        View view;
        // The description string is used in the error message if iv_back is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new FollowBackClick(this, target));
    }

    @Override
    public void unbind() {
        FollowActivity target = this.target;
        // The first unbind sets target to null, so any later call fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.rlMoventsTitle = null;
        target.tabLayout = null;
        // The listener is detached before the reference is dropped, since afterwards the view can
        // no longer be reached from this object.
        backView.setOnClickListener(null);
        backView = null;
    }
}
