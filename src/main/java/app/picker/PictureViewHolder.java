/*
 * Binds one picture-picker cell: a non-null path shows the picture and delete icons and loads the
 * image, while a null path shows only the add icon.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.utils.ImageLoader;

public class PictureViewHolder extends RecyclerView.ViewHolder {

    public PictureViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Views are looked up in the given holder's itemView on every call rather than cached.
     */
    public void bindImage(PictureViewHolder holder, int position, String path) {
        ImageView ivPic = (ImageView) holder.itemView.findViewById(R.id.iv_pic);
        ImageView ivAdd = (ImageView) holder.itemView.findViewById(R.id.iv_add);
        ImageView ivDelete = (ImageView) holder.itemView.findViewById(R.id.iv_delete);

        if(path != null) {
            ivPic.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivPic.setVisibility(View.GONE);
            ivAdd.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            // Clearing the bitmap stops a reused cell from keeping the image of the row it showed
            // before.
            ivPic.setImageBitmap(null);
        }

        if(path != null) {
            ImageLoader.load(holder.itemView.getContext(),
                    path, ivPic, R.mipmap.iv_holder, R.mipmap.iv_holder);
        }
    }
}
