package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

/**
 * Binds the title bar and list views by id; view and mRelTitle are bound as plain View, the rest
 * are checked against their class.
 */
public class TopicDetail2Activity_ViewBinding implements Unbinder {
  private TopicDetail2Activity target;

  public TopicDetail2Activity_ViewBinding(TopicDetail2Activity target, View source) {
    this.target = target;

    target.llTitleBar = c_2.b(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    target.view = c_2.a(source, R.id.view, "field 'view'");
    target.mRvListTopicDetail = c_2.b(source, R.id.rvList_topicDetail, "field 'mRvListTopicDetail'", RecyclerList.class);
    target.mRelTitle = c_2.a(source, R.id.rel_title, "field 'mRelTitle'");
    target.mTvTitle = c_2.b(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvFollow = c_2.b(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mIvBack = c_2.b(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  public void a() {
    TopicDetail2Activity target = this.target;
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
