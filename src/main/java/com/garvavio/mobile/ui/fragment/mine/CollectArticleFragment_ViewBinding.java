/*
 * Butter Knife binding for CollectArticleFragment: the constructor looks up the required
 * RecyclerList in the inflated view and assigns it to the fragment field, and unbind clears it
 * again.
 */
package com.garvavio.mobile.ui.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class CollectArticleFragment_ViewBinding implements Unbinder {
  private CollectArticleFragment target;

  public CollectArticleFragment_ViewBinding(CollectArticleFragment target, View source) {
    this.target = target;

    target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerList.class);
  }

  @Override
  public void unbind() {
    CollectArticleFragment target = this.target;
    // unbind works once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerList = null;
  }
}
