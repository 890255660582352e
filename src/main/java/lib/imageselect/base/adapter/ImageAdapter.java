/*
 * Backs the image selection grid. Each cell loads the image's path through Glide and shows an
 * overlay over selected items.
 */
package lib.imageselect.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.models.Image;
import com.garvavio.mobile.NEW007.R;

import java.util.ArrayList;

/**
 * Image grid: square cells; a selected image is dimmed by the view_alpha overlay.
 */
public class ImageAdapter extends ArrayAdapter<Image> {
    private int size;

    public ImageAdapter(Context context, ArrayList<Image> images) {
        super(context, 0, images);
    }

    public void setLayoutParams(int size) {
        this.size = size;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_view_item_image_select, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.image_view_image_select);
        View alphaView = convertView.findViewById(R.id.view_alpha);
        // The image and its overlay get the same height, so the overlay covers the whole cell.
        // size stays 0 until setLayoutParams is called.
        imageView.getLayoutParams().height = size;
        alphaView.getLayoutParams().height = size;
        // Set on every call because cells are recycled; a change to isSelected shows only when
        // getView runs again for that position.
        alphaView.setVisibility(getItem(position).isSelected ? View.VISIBLE : View.GONE);
        Glide.with(getContext()).load(getItem(position).path).into(imageView);
        return convertView;
    }
}
