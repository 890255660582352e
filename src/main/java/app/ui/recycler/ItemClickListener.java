/*
 * Click listener for one holder that reads the adapter's listener and the holder's position when
 * the click happens, so it sees listener changes and position shifts made after the holder was
 * created.
 */
package app.ui.recycler;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final  BaseRecyclerAdapter adapter;

    final RecyclerViewHolder viewHolder;

    ItemClickListener(BaseRecyclerAdapter adapter, RecyclerViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            int position = adapter.getPosition(viewHolder);
            adapter.itemClickListener.onItemClick(view, viewHolder, position);
        }
    }

}
