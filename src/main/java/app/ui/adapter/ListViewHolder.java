/*
 * Row holder for ListView adapters: obtain either inflates a new row and tags it with a new
 * holder, or returns the holder stored in a recycled row's tag. getView caches findViewById
 * results per id in a SparseArray.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView使用的ViewHolder
 *
 */
public class ListViewHolder {

    private View convertView;

    private SparseArray<View> views = new SparseArray<>();


    public static ListViewHolder obtain(View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new ListViewHolder(convertView);
        } else {
            // A recycled view must have been tagged by this class's constructor, because its
            // holder is read back from that tag.
            return (ListViewHolder) convertView.getTag();
        }
    }

    private ListViewHolder(View convertView) {
        this.convertView = convertView;
        this.convertView.setTag(this);
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    public View getConvertView() {
        return convertView;
    }
}
