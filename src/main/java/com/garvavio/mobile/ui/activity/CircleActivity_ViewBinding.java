/*
 * Binds CircleActivity's title bar, spacer and list views from the inflated layout. It attaches
 * click listeners to the back icon and the title text, and keeps both views for unbind. unbind
 * clears every field, detaches both listeners and throws if run a second time.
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

public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity target;

  private View backView;

  private View titleView;

  public CircleActivity_ViewBinding(CircleActivity target, View source) {
    this.target = target;

    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'ivMore'", ImageView.class);
    // initData resizes this spacer to the status bar height.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // CircleActivity.initData later replaces this listener on the same view.
    view.setOnClickListener(new CircleBackClick(this, target));
    target.mLlbar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'mLlbar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'mTvTitle' and method 'onViewClick'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title1, "field 'mTvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new CircleTitleClick(this, target));
    // rv receives postAdapter, header included, in initData.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rvList_topicDetail, "field 'rv'", RecyclerList.class);
  }

  @Override
  public void unbind() {
    CircleActivity target = this.target;
    // Guards against a second call, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFollow = null;
    target.ivMore = null;
    target.view = null;
    target.mIvBack = null;
    target.mLlbar = null;
    target.mTvTitle = null;
    target.rv = null;

    // Clears whichever listener the back icon holds at this point, including the one set after
    // binding.
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
