/*
 * RecyclerView adapter base over a list of items. onCreateViewHolder inflates getLayoutId into a
 * RecyclerViewHolder, attaches a click listener if one is already set, and calls the
 * onViewHolderCreated hook, while onBindViewHolder passes the position and item to convert. Item
 * clicks report getPosition, which subclasses may shift.
 */
package app.ui.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView使用的Adapter的封装
 *
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private int layoutId;
    protected List<T> items;



    public BaseRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }


    public BaseRecyclerAdapter(int layoutId, List<T> items) {
        this.layoutId = layoutId;
        this.items = items;
    }


    protected void onViewHolderCreated(RecyclerViewHolder viewHolder) {}


    public T getItem(int pos) {
        // A null list, or a position at or past the size, gives null instead of an exception.
        if (items == null || pos >= items.size())
            return null;
        return items.get(pos);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<T> list) {
        items = list;
        notifyDataSetChanged();
    }

    protected int getLayoutId() {
        return layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {

        RecyclerViewHolder holder = RecyclerViewHolder.create(viewGroup, getLayoutId());

        // Clicks are wired only when a holder is created, so the listener must be set before the
        // list creates holders; holders made earlier get no click listener.
        if (itemClickListener != null) {
            bindClick(holder);
        }
        onViewHolderCreated(holder);

        return holder;
    }


    protected void bindClick(final RecyclerViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(new ItemClickListener(this,viewHolder));
    }


    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int pos) {
        convert(viewHolder, pos, items.get(pos));
    }

    public abstract void convert(RecyclerViewHolder holder, int pos, T item);


    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerViewHolder holder, int pos);
    }


    /**
     * Package-private so that ItemClickListener can read it at click time.
     */
    OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    protected int getPosition(RecyclerViewHolder viewHolder){
        return viewHolder.getAdapterPosition();
    }



    public List<T> getItems() {
        return items;
    }

}
