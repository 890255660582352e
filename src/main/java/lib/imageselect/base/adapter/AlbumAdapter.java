/*
 * An ArrayAdapter over Album items that inflates its own cell layout. The resource id 0 passed to
 * the super constructor is never used because getView is overridden.
 */
package lib.imageselect.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.models.Album;
import com.garvavio.mobile.NEW007.R;

import java.util.ArrayList;

/**
 * Album grid: each cell shows the album's cover, sized square by setLayoutParams, and its name.
 */
public class AlbumAdapter extends ArrayAdapter<Album> {
    /**
     * Cell height in pixels; it stays 0 until setLayoutParams is called, which leaves the cover
     * image with no height.
     */
    private int size;

    public AlbumAdapter(Context context, ArrayList<Album> albums) {
        super(context, 0, albums);
    }

    public void setLayoutParams(int size) {
        this.size = size;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled, so every field, height included, is set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_view_item_album_select, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.image_view_album_image);
        TextView textView = convertView.findViewById(R.id.text_view_album_name);
        imageView.getLayoutParams().height = size;
        textView.setText(getItem(position).name);
        // Glide replaces any earlier request on the same ImageView, so a recycled cell does not
        // show the previous album's cover.
        Glide.with(getContext()).load(getItem(position).cover).into(imageView);
        return convertView;
    }
}
