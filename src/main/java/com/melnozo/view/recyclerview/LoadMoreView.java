/*
 * A footer row that shows a loading, error or no-more state with a ProgressBar and a TextView
 * found in its inflated layout. It starts INVISIBLE, and each state method makes it visible,
 * except that the two-argument setHasMore may hide it; MyRecyclerView calls these as its load
 * state changes.
 */
package com.melnozo.view.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources2.ViewIds;

public class LoadMoreView extends LinearLayout implements Loadable{
	private TextView textView;
	private ProgressBar progressBar;

	public LoadMoreView(Context context) {
		this(context, null);
	}

	public LoadMoreView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setVisibility(INVISIBLE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Both child fields are set only here, so the state methods need this view to come from a
		// layout that holds these ids.
		progressBar = (ProgressBar) findViewById(ViewIds.progress);
		textView = (TextView) findViewById(ViewIds.mTvFootMore);
	}

	public void setHasMore(boolean hasMore) {
		if (hasMore) {
			textView.setVisibility(GONE);
			progressBar.setVisibility(GONE);
		} else {
			textView.setText("没有更多了");
			textView.setVisibility(VISIBLE);
			progressBar.setVisibility(GONE);
		}
		setVisibility(VISIBLE);
	}
	/**
	 * Works like setHasMore(hasMore), except that showEmpty true hides the whole footer with GONE,
	 * so it takes no space.
	 */
	public void setHasMore(boolean hasMore,boolean showEmpty) {
		if (hasMore) {
			textView.setVisibility(GONE);
			progressBar.setVisibility(GONE);
		} else {
			textView.setText("没有更多了");
			textView.setVisibility(VISIBLE);
			progressBar.setVisibility(GONE);
		}
		setVisibility(showEmpty?GONE:VISIBLE);
	}

	public void showError(String errMsg) {
		textView.setText(TextUtils.isEmpty(errMsg) ? "加载出错" : errMsg);
		textView.setVisibility(VISIBLE);
		progressBar.setVisibility(GONE);
		setVisibility(VISIBLE);
	}

	public void showLoading() {
		textView.setText("正在加载...");
		textView.setVisibility(VISIBLE);
		progressBar.setVisibility(VISIBLE);
		setVisibility(VISIBLE);
	}
}
