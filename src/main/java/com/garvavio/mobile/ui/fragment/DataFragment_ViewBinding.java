/*
 * Wires up DataFragment's views: the two tab text views are bound and each gets a click listener,
 * and the pager and title view are found. The clickable views are also kept in this binder, so
 * unbind can detach their listeners as well as null the fragment's fields; unbind may run only
 * once.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.NoScrollViewPager;

public class DataFragment_ViewBinding implements Unbinder {
    private DataFragment target;

    private View leftView;
    private View rightView;

    public DataFragment_ViewBinding(DataFragment target, View source) {
        this.target = target;

        // findRequiredView followed by castView keeps the plain View for the listener while still
        // checking that it is a TextView.
        View left = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(left, R.id.tv_left, "field 'tvLeft'", TextView.class);
        this.leftView = left;
        left.setOnClickListener(new DataLeftClickListener(this, target));

        View right = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(right, R.id.tv_right, "field 'tvRight'", TextView.class);
        // Kept so unbind can reach this view after target's fields are nulled.
        this.rightView = right;
        right.setOnClickListener(new DataRightClickListener(this, target));

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;
        target.viewPager = null;
        target.tvTitle = null;

        // Removing the listeners stops the views from holding the binder and fragment after
        // unbind.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
