/*
 * Adds paged loading to a RecyclerView: a scroll listener or a footer click calls loadMore, which
 * shows the footer's loading state, sets loading and asks the OnLoadMoreListener for data. The
 * caller then ends that round with setHasMore, showLoadError or loadFailed, and each of these
 * clears loading so the next load can start. The loading and hasMore fields and the listener are
 * package-private because ScrollListener reads them.
 */
package com.melnozo.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutRes;
import app.ui.recycler.HeaderFooterAdapter;

public class MyRecyclerView extends RecyclerView implements View.OnClickListener,Loadable{

	OnLoadMoreListener loadMoreListener;
	boolean loading;
	private LoadMoreView footer;
    boolean hasMore=true;

	public MyRecyclerView(Context context) {
		super(context);
		initScrollListener();
	}

	private void initScrollListener() {
		addOnScrollListener(new ScrollListener(this));
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		loading = false;
		if (footer != null) {
			footer.setHasMore(hasMore);
		}
	}

	@Override
	public void onClick(View v) {
		// A footer click retries after an error, but does nothing while a load runs or once
		// hasMore is false.
		if (loading) {
			return;
		}

		if (hasMore) {
			loadMore();
		}
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (getLayoutManager() == null) {
			setLayoutManager(new LinearLayoutManager(getContext()));
		}
		// The footer is made only when the listener was set before this call and the adapter is a
		// HeaderFooterAdapter.
		if (loadMoreListener != null && adapter instanceof HeaderFooterAdapter) {
			footer = (LoadMoreView) LayoutInflater.from(getContext()).inflate(LayoutRes.recycler_list_footer, this, false);
			footer.setOnClickListener(this);
			((HeaderFooterAdapter) adapter).setFooter(footer);
		}
		super.setAdapter(adapter);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public void loadFailed() {
		showLoadError(null);
	}

	public void loadMore() {
		// Blocks a second request while one is pending, since both scrolling and a click can call
		// this.
		if (loading) {
			return;
		}

		if (footer != null) {
			footer.showLoading();
		}

		loading = true;

		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore();
		}
	}
	/**
	 * Needs at least one entry; for example, {3, 7, 5} gives 7.
	 */
	int findMax(int[] lastPositions) {
		int max = lastPositions[0];
		for (int value : lastPositions) {
			if (value > max) {
				max = value;
			}
		}
		return max;
	}

	public void showLoadError(String errMsg) {
		loading = false;
		if (footer != null) {
			footer.showError(errMsg);
		}
	}
	public void setHasMore(boolean hasMore, boolean showEmpty) {
		this.hasMore = hasMore;
		loading = false;
		if (footer != null) {
			footer.setHasMore(hasMore, showEmpty);
		}
	}

	public MyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScrollListener();

	}

	public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initScrollListener();
	}

	public interface OnLoadMoreListener {
		public void onLoadMore();
	}

}
