/*
 * Binds the refresh list view of a SuperLeagueFragment from its inflated layout and clears it on
 * unbind, in ButterKnife's binder form.
 */
package com.garvavio.mobile.ui.fragment.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class SuperLeagueFragment_ViewBinding implements Unbinder {
  private SuperLeagueFragment target;

  public SuperLeagueFragment_ViewBinding(SuperLeagueFragment target, View source) {
    this.target = target;

    // ButterKnife fails fast when the layout lacks this id or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RecyclerList.class);
  }

  @Override
  public void unbind() {
    SuperLeagueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of doing nothing.
    this.target = null;

    target.refreshLayout = null;
  }
}
