/*
 * Binds TopicFragment's post list and search text fields and wires clicks on linear_search to a
 * SearchLayoutClickListener. unbind undoes both.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View searchClickView;

  @UiThread
  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerTopic = Utils.findRequiredViewAsType(source, R.id.recycler_topic, "field 'mRecyclerTopic'", RecyclerList.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    // findRequiredView throws if linear_search is absent from the layout.
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'onViewClick'");
    searchClickView = view;
    view.setOnClickListener(new SearchLayoutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw. The listener is then detached, so the view
    // no longer references this binding or the fragment.
    this.target = null;

    target.mRecyclerTopic = null;
    target.mTvSearch = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
