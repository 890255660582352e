/*
 * Binds RecommendMoventsFragment's views: the constructor fills recyclerRecommendList from the
 * inflated layout, and unbind clears it again.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class RecommendMoventsFragment_ViewBinding implements Unbinder {
  private RecommendMoventsFragment target;

  @UiThread
  public RecommendMoventsFragment_ViewBinding(RecommendMoventsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.recycler_recommend is missing or is not a
    // RecyclerList.
    target.recyclerRecommendList = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerRecommendList'", RecyclerList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMoventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail with the exception above.
    this.target = null;

    target.recyclerRecommendList = null;
  }
}
