/*
 * Binds each ImageUploadData to an img_upload_item cell. A null or empty file path shows the
 * add-image icon, and any other path is decoded from disk into the cell's ImageView.
 */
package com.example.mylibrary.adapter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import lib.feedback.base.DrawableIds;
import lib.feedback.base.LayoutRes;
import lib.feedback.base.ViewIdRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.mylibrary.bean.ImageUploadData;

import java.util.List;

public class ImageUploadAdapter extends BaseQuickAdapter<ImageUploadData, BaseViewHolder> {
    public ImageUploadAdapter(List<ImageUploadData> data) {
        super(LayoutRes.img_upload_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageUploadData item) {
        String filePath = item.getFilePath();
        ImageView imageView = helper.getView(ViewIdRes.imageView);

        if (TextUtils.isEmpty(filePath)) {
            imageView.setImageResource(DrawableIds.ic_add_img);
        } else {
            // The file is decoded on each bind. A path that cannot be decoded gives a null bitmap,
            // which leaves the ImageView with no image.
            imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
        }
    }

}
