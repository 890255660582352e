/*
 * Calls MyRecyclerView.loadMore when scrolling stops at the end of the list. It reads the list's
 * listener, loading and hasMore fields directly, and finds the last visible position for grid,
 * staggered grid or linear layout managers before comparing it with the item count. With 8 items
 * all on screen, the child count is 8 and not less than the item count, so nothing loads.
 */
package com.melnozo.view.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

class ScrollListener  extends RecyclerView.OnScrollListener {
    final MyRecyclerView recyclerView;

    ScrollListener(MyRecyclerView recyclerView) {
        super();
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Without a load-more listener there is nothing to call, so the position check is skipped.
        if (this.recyclerView.loadMoreListener == null) {
            return;
        }
        if (this.recyclerView.loading || !this.recyclerView.hasMore) {
            return;
        }
        // Loads when lastVisibleItem is at least getItemCount() - 1, getChildCount() is positive and getItemCount() exceeds getChildCount().
        // Example: getItemCount() = 20 needs lastVisibleItem of 19 or more.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 当不滚动时
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // 判断是否滚动到底部
            int lastVisibleItem;
            // The manager comes from the parameter, which is the list this listener was added to.
            if (manager instanceof GridLayoutManager) {
                //通过LayoutManager找到当前显示的最后的item的position
                lastVisibleItem = ((GridLayoutManager) manager).findLastVisibleItemPosition();
            } else if (manager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) manager;
                //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
                int[] lastPositions = new int[gridLayoutManager.getSpanCount()];
                // Fills one last visible position per span; with 3 spans it may give {10, 12, 11},
                // and findMax then picks 12.
                gridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisibleItem = this.recyclerView.findMax(lastPositions);
            } else {
                // Any other manager must be a LinearLayoutManager or a subclass of it for this
                // cast to succeed.
                lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            }
            //时判断界面显示的最后item的position是否等于itemCount总数-1也就是最后一个item的position
            //如果相等则说明已经滑动到最后了
            if (manager.getChildCount() > 0 && lastVisibleItem >= manager.getItemCount() - 1 && manager.getItemCount() > manager.getChildCount()) {
                //加载更多列表数据等
                this.recyclerView.loadMore();
            }
        }
    }
}
