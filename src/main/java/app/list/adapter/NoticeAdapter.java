/*
 * Inflates item_notice for each String item but binds nothing, so every row shows only the
 * layout's static content.
 */
package app.list.adapter;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;

public class NoticeAdapter extends HeaderFooterAdapter<String> {
    public NoticeAdapter() {
        super(R.layout.item_notice);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final int position, String item) {

    }
}
