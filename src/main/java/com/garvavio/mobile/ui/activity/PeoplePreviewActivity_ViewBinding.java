/*
 * Butter Knife binding for PeoplePreviewActivity. It fills the indicator and pager fields and
 * routes close-button clicks to a PeoplePreviewClickAction; unbind reverses both.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.rd.PageIndicatorView;

public class PeoplePreviewActivity_ViewBinding implements Unbinder {
  private PeoplePreviewActivity target;

  /**
   * Kept only so that unbind can remove the close button's listener.
   */
  private View closeView;

  public PeoplePreviewActivity_ViewBinding(PeoplePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    // The pager's layout id is literally ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
    // The close button is bound only as a click target, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new PeoplePreviewClickAction(this, target));
  }

  @Override
  public void unbind() {
    PeoplePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.pageIndicatorView = null;
    target.viewPager = null;

    // The listener is detached before the view reference is dropped.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
