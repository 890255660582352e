/*
 * Butter Knife binding that fills PicPreviewActivity's pager and indicator fields from the layout
 * and clears them on unbind.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.rd.PageIndicatorView;

public class PicPreviewActivity_ViewBinding implements Unbinder {
  private PicPreviewActivity target;

  public PicPreviewActivity_ViewBinding(PicPreviewActivity target, View source) {
    this.target = target;

    // Lookups throw with the field name if an id is missing or the view has the wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'indicatorView'", PageIndicatorView.class);
  }

  @Override
  public void unbind() {
    PicPreviewActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicatorView = null;
  }
}
