/*
 * Binds Video items into rows showing a thumbnail and a title.
 */
package app.list.adapter;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Video;
import com.melnozo.utils.ImageLoader;

import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter<Video> {

    public VideoAdapter(List<Video> items) {
        super(R.layout.item_video);
        // The given list object itself becomes the adapter's items.
        this.items = items;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, Video item) {
        // The image context comes from the row's own view, so this adapter keeps no activity
        // reference.
        ImageLoader.load(holder.itemView.getContext(), item.thumb, holder.getView(R.id.iv), R.mipmap.iv_holder, R.mipmap.iv_holder);
        holder.setText(R.id.tv_title, item.title);
    }
}
