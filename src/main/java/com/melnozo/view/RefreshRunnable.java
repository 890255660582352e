/*
 * Posted by MySwipeRefreshLayout.triggerRefresh: it shows the spinner, then calls the stored
 * refresh listener.
 */
package com.melnozo.view;

class RefreshRunnable implements Runnable {
	final MySwipeRefreshLayout refreshLayout;

	RefreshRunnable(MySwipeRefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
	}

	public void run() {
		refreshLayout.setRefreshing(true);
		refreshLayout.listener.onRefresh();
	}
}
