/*
 * Butter Knife binding for OtherPeopleActivity. The constructor looks up each view in the inflated
 * source by id and stores it in the activity's package-visible fields. unbind later sets those
 * fields back to null so that the activity stops holding the views.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CircleImageView;

public class OtherPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  private OtherPeopleActivity target;

  public OtherPeopleActivity_ViewBinding(OtherPeopleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has the wrong type.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // bar is kept as a plain View because no specific type is needed.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.ivAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'ivAvator'", CircleImageView.class);
    // The layout ids tv_name and tv_follow feed the title name and follow fields.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvTitleFollow'", TextView.class);
    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerList.class);
    target.flNumContainerAc = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flNumContainerAc'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OtherPeopleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here, so both lists must change together when
    // a view is added.
    target.llTitle = null;
    target.bar = null;
    target.ivAvator = null;
    target.tvTitleName = null;
    target.tvTitleFollow = null;
    target.recyclerList = null;
    target.flNumContainerAc = null;
  }
}
