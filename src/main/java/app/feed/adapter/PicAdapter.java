/*
 * Shows picked picture paths in a grid with one trailing add cell while fewer than maxCount are
 * held. Add and delete taps are only reported to the public PicListener; the adapter never edits
 * pics itself.
 */
package app.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.PictureViewHolder;

import com.garvavio.mobile.NEW007.R;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends RecyclerView.Adapter<PictureViewHolder> {
    /** 选择回调 */
    public PicListener listener;

    /** 最大数目 */
    public int maxCount = 9;

    public List<String> pics = new ArrayList<>();


    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        // Positions past the list are the add cell and bind with a null path.
        if (position < pics.size()) {
            holder.bindImage(holder, position, pics.get(position));
        } else {
            holder.bindImage(holder, position, null);
        }
        // The delete listener is attached on every cell, including the add cell, carrying that
        // cell's position.
        holder.itemView.findViewById(R.id.iv_delete)
                .setOnClickListener(new PicDeleteClickListener(this, position));

        holder.itemView.findViewById(R.id.iv_add)
                .setOnClickListener(new PicAddClickListener(this));
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures give 4 cells, the last being the add cell; 9 or more give exactly
        // maxCount cells and no add cell.
        int size = pics.size();
        if (size < maxCount) {
            return pics.size() + 1;
        } else {
            return maxCount;
        }
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_add, parent, false);
        return new PictureViewHolder(view);
    }



    /**
     * 增删除监听
     */
    public interface PicListener {
        /**
         * 添加一张图片
         */
        void onAdd();

        /**
         * 删除一张图片
         *
         * @param position 删除了列表的那一张
         */
        void onDelete(int position);
    }
}
