/*
 * Acts on the camera-permission result for a tapped picture slot. When granted, it records the
 * slot as LxwmActivity.selectedIndex. It then previews a filled slot with a delete option, or
 * opens a one-item popup menu on an empty one. A denied permission does nothing.
 */
package com.example.mylibrary.ui;

import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import io.reactivex.functions.Consumer;

class ImageItemClickConsumer implements Consumer<Boolean> {
    final LxwmActivity activity;
    final int position; // position in recyclerView
    final View view;

    ImageItemClickConsumer(LxwmActivity activity, int position, View view) {
        this.activity = activity;
        this.position = position;
        this.view = view;
    }

    @Override
    public void accept(Boolean granted) {
        if (granted) {
            // This is set before either branch because both the delete callback and
            // onActivityResult act on selectedIndex.
            activity.selectedIndex = position;
            if (!TextUtils.isEmpty(activity.imageList.get(position).getFilePath())) {
                ImagePreviewFragment.newInstance(activity.imageList.get(position).getFilePath(), new ImageDeleteCallback(activity))
                        .show(activity.getSupportFragmentManager(), null);
            } else {
                PopupMenu menu = new PopupMenu(activity, view);
                Menu entries = menu.getMenu();
                // Item id 1001 is the one LxwmActivity.onMenuItemClick answers by opening the
                // image picker.
                entries.add(1, 1001, 0, "相册");
                // The activity itself receives the menu choice through its
                // PopupMenu.OnMenuItemClickListener.
                menu.setOnMenuItemClickListener(activity);
                menu.show();
            }
        }
    }
}
