/*
 * Holder wrapping one item view, with a per-holder SparseArray cache of findViewById results and a
 * setText helper that returns the holder for chaining. One create factory inflates a layout into
 * the parent; the other wraps an existing view.
 */
package app.ui.recycler;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView使用的ViewHolder的封装
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private View convertView;

    private SparseArray<View> views;

    /**
     * Holds the inflated layout id; for header and footer holders from HeaderFooterAdapter it
     * holds the view type passed in instead.
     */
    private int layoutId;

    public RecyclerViewHolder(View itemView, int layoutId) {
        super(itemView);
        convertView = itemView;
        views = new SparseArray<>();
        this.layoutId = layoutId;
    }

    public static RecyclerViewHolder create(View itemView, int layoutId) {
        return new RecyclerViewHolder(itemView,layoutId);
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public static RecyclerViewHolder create(ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the item view itself, while the parent's
        // layout params are still applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(itemView, layoutId);
        return holder;
    }

    public int getLayoutId() {
        return layoutId;
    }


    public RecyclerViewHolder setText(int resId, String text) {
        TextView textView = getView(resId);
        textView.setText(text);
        return this;
    }
}
