/*
 * Adapter that shows headers, then data items, then an optional footer. Positions below the header
 * count are headers, the last position is the footer when one is set, and every other position
 * maps to the data index position minus the header count. Each header has its own view type so
 * onCreateViewHolder can find its view, and grid and staggered layouts give headers and the footer
 * the full width.
 */
package app.ui.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 使用的 Adapter，支持添加 header 和 footer
 **/

public abstract class HeaderFooterAdapter<T> extends BaseRecyclerAdapter<T> {

    //header
    private ArrayList<View> headers;
    private View footer;

    public HeaderFooterAdapter(int layoutId) {
        super(layoutId);
    }

    public HeaderFooterAdapter(int layoutId, List<T> items) {
        super(layoutId, items);
    }

    // Headerview
    public void addHeader(View v) {

        if (v == null) {
            return;
        }
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        if (headers == null)
            headers = new ArrayList<>();
        headers.add(v);
    }

    public void setFooter(View v) {
        if (v.getLayoutParams() == null) {
            v.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footer = v;

    }


    /**
     * Header数量
     */
    public int getHeaderCount() {
        return headers == null ? 0 : headers.size();
    }


    public int getDataCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 3 items and a footer give 6 positions: 0 and 1 are headers, 2 to 4
        // are data, 5 is the footer.
        int count = getDataCount() + getHeaderCount();
        if (footer != null) {
            count++;
        }
        return count;
    }





    public boolean isHeader(int pos) {

        return headers != null && pos < headers.size();
    }

    public boolean isFooter(int pos) {
        return footer != null && pos == getItemCount() - 1;
    }

    protected boolean isHeaderOrFooter(int pos){
        return isHeader(pos) || isFooter(pos);
    }

    /**
     * View type bases: a data item uses DATA_ITEM unless getDataItemViewType is overridden, header
     * i uses HEADERS + i, and the footer uses FOOTER.
     */
    private static final int HEADERS = 6000;

    private static final int DATA_ITEM = 5000;

    private static final int FOOTER = 7000;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Replaces any span lookup on a GridLayoutManager, so headers and the footer take all
            // columns while data items take one.
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this,gridLayoutManager));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so full span is set on each header or footer view
        // as it attaches.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams &&
                isHeaderOrFooter(holder.getLayoutPosition())) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }




    public int getDataItemViewType(int position){
        return DATA_ITEM;
    }

    @Override
    public int getItemViewType(int position) {
        if(isHeader(position)){
            // Example: the header at position 2 gets type 6002, and onCreateViewHolder later reads
            // headers.get(6002 - 6000).
            return position + HEADERS;
        }

        position -= getHeaderCount();

        if(position <getDataCount()){
            return getDataItemViewType(position);
        }

        return FOOTER;
    }



    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        RecyclerViewHolder holder = null;
        if(itemType == DATA_ITEM){
            holder = super.onCreateViewHolder(viewGroup,itemType);
        }else if(itemType == FOOTER){
            // Header and footer holders wrap the existing views directly instead of inflating a
            // layout, and the view type is stored in the holder's layoutId field.
            holder = RecyclerViewHolder.create(footer,itemType);
            onFooterCreated(holder);
        }else{
            holder = RecyclerViewHolder.create(headers.get(itemType - HEADERS),itemType);
        }
        return holder;
    }

    protected void onFooterCreated(RecyclerViewHolder viewHolder){}


    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        // Shifts to a data index; header and footer positions fall outside 0 to getDataCount() - 1
        // and are not bound.
        int pos = position - getHeaderCount();

        if(pos >=0 && pos < getDataCount()){
            super.onBindViewHolder(viewHolder, pos);
        }
    }


    @Override
    protected int getPosition(RecyclerViewHolder viewHolder) {

        // Clicks report data indexes: with 2 headers, adapter position 4 reports 2.
        return super.getPosition(viewHolder) - getHeaderCount();
    }
}
