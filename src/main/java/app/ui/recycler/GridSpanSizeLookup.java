package app.ui.recycler;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid span lookup. Positions the adapter reports as header or footer use layoutManager.getSpanCount(). Every
 * other position takes one span.
 */
class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {


    final HeaderFooterAdapter headerFooterAdapter;

    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(HeaderFooterAdapter headerFooterAdapter, GridLayoutManager layoutManager) {
        this.headerFooterAdapter = headerFooterAdapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int i) {
        return headerFooterAdapter.isHeaderOrFooter(i) ? layoutManager.getSpanCount() : 1;
    }
}
