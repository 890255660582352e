/*
 * Binds TopicDetail2Activity's title bar, spacer, list, title, follow and back views from the
 * inflated source by id; each lookup fails if its view is absent or of the wrong type. unbind
 * clears the same fields so the activity no longer holds them.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class TopicDetail2Activity_ViewBinding implements Unbinder {
  private TopicDetail2Activity target;

  public TopicDetail2Activity_ViewBinding(TopicDetail2Activity target, View source) {
    this.target = target;

    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    // This is the status-bar spacer from the activity layout; the header's view with the same id
    // is looked up separately in initData.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.mRvListTopicDetail = Utils.findRequiredViewAsType(source, R.id.rvList_topicDetail, "field 'mRvListTopicDetail'", RecyclerList.class);
    target.mRelTitle = Utils.findRequiredView(source, R.id.rel_title, "field 'mRelTitle'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicDetail2Activity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.view = null;
    target.mRvListTopicDetail = null;
    target.mRelTitle = null;
    target.mTvTitle = null;
    target.mTvFollow = null;
    target.mIvBack = null;
  }
}
