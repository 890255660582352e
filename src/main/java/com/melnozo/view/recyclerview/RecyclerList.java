/*
 * A pull-to-refresh container that wraps one MyRecyclerView and forwards adapter, layout and
 * load-more calls to it. Each method that reports a load outcome first stops the refresh spinner,
 * so one call ends both a pull refresh and a paged load.
 */
package com.melnozo.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnozo.view.MySwipeRefreshLayout;

public class RecyclerList extends MySwipeRefreshLayout implements Loadable{
    private MyRecyclerView recyclerView;

    public RecyclerList(Context context) {
        super(context);
    }

    public void setHasMore(boolean hasMore) {
        setRefreshing(false);
        recyclerView.setHasMore(hasMore);
    }

    /**
     * Runs from the MySwipeRefreshLayout constructors, so the list exists before this class's
     * constructor bodies run; the recyclerView field has no initializer, which keeps this
     * assignment from being overwritten afterwards.
     */
    @Override
    protected void initColors() {
        super.initColors();
        recyclerView = new MyRecyclerView(getContext());
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loadFailed() {
        setRefreshing(false);
        recyclerView.loadFailed();
    }

    public RecyclerView.Adapter getAdapter() {
        return getRecyclerView().getAdapter();
    }

    /**
     * Returns the MyRecyclerView typed as a plain RecyclerView.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void setOnLoadMoreListener(MyRecyclerView.OnLoadMoreListener listener) {
        recyclerView.setOnLoadMoreListener(listener);
    }

    public RecyclerList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasMore(boolean hasMore, boolean showEmpty) {
        setRefreshing(false);
        recyclerView.setHasMore(hasMore, showEmpty);
    }

    public void showLoadError(String errMsg) {
        setRefreshing(false);
        recyclerView.showLoadError(errMsg);
    }

}
