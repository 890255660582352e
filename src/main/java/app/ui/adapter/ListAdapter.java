/*
 * Generic ListView adapter over a list of items: getView reuses or inflates a row through
 * ListViewHolder using getLayoutId, then passes the holder, the item and its position to the
 * subclass's convert.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListAdapter<T> extends BaseAdapter {


    protected int layoutId;

    protected List<T> items;

    public ListAdapter(int layoutId, List<T> items) {
        this.layoutId = layoutId;
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setItems(null) clears the list view.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an item's id changes when it moves.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ListViewHolder viewHolder = ListViewHolder.obtain(view, viewGroup, getLayoutId());

        convert(viewHolder, items.get(i), i);

        return viewHolder.getConvertView();
    }

    protected int getLayoutId() {
        return layoutId;
    }

    public abstract void convert(ListViewHolder holder, T item, int position);
}
