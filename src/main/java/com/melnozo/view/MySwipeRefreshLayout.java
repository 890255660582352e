package com.melnozo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
	public MySwipeRefreshLayout(Context context) {
		super(context);
		initColors();
	}

	/**
	 * Mirrors the listener given to the superclass so triggerRefresh and RefreshRunnable can read
	 * it.
	 */
	OnRefreshListener listener;

	public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initColors();
	}

	/**
	 * 因为onRefresh方法设置好了才能调用，如果初始化就调用可能还没设置，所以最好在设置 OnRefreshListener 后调用
	 */
	public void triggerRefresh() {
		// Does nothing without a listener or when isRefreshing() is true; posting defers the refresh to the
		// view's message queue.
		if (listener != null && !isRefreshing()) {
			post(new RefreshRunnable(this));
		}
	}

	/**
	 * Runs from both constructors; subclasses can override it to add child views.
	 */
	protected void initColors() {
		setColorSchemeResources(android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light);
	}

	@Override
	public void setOnRefreshListener(OnRefreshListener listener) {
		super.setOnRefreshListener(listener);
		this.listener = listener;
	}
}
