/*
 * Binds TopicSearchActivity's result list from the inflated source by its id, failing if the view
 * is absent or not a RecyclerList; unbind clears that field and throws if called a second time.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class TopicSearchActivity_ViewBinding implements Unbinder {
  private TopicSearchActivity target;

  public TopicSearchActivity_ViewBinding(TopicSearchActivity target, View source) {
    this.target = target;

    target.mRecyclerListSearch = Utils.findRequiredViewAsType(source, R.id.recyclerList_search, "field 'mRecyclerListSearch'", RecyclerList.class);
  }

  @Override
  public void unbind() {
    TopicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerListSearch = null;
  }
}
