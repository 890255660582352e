/*
 * Lets the user pick images from one MediaStore album. onStart turns the read-permission answer
 * into message 2003 or 2004 for the handler built in onCreate, and fetches report through the same
 * handler. fetchImages queries on a worker thread and swaps the results into the shared images
 * list through handler.post, so the list and its adapter only change on the main thread.
 * prepareFetch registers a content observer at most once, and onStop removes it through
 * finishFetch.
 */
package com.darsh.multipleimageselect.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.darsh.multipleimageselect.models.Image;
import com.garvavio.mobile.NEW007.R;

import java.util.ArrayList;
import java.util.HashSet;

import lib.imageselect.base.adapter.ImageAdapter;
import lib.permission.base.PermissionRequester;

/**
 * Shows the images of the album named by the "album" extra. Tapping images selects them under a
 * contextual action bar; its add item returns their paths as the "images" extra.
 */
public class ImageSelectActivity extends AppCompatActivity {

    /**
     * Shared with the adapter. Each Image carries its own selection, so selecting changes these
     * objects in place rather than a separate set.
     */
    final ArrayList<Image> images = new ArrayList<>();
    ImageAdapter adapter;
    ProgressBar progressBar;
    GridView gridView;
    TextView errorDisplay;
    ActionMode actionMode;
    /**
     * toggleSelection and deselectAll keep this equal to the number of selected images.
     * fetchImages does not assign it; it only reports its own count in message 2002.
     */
    int countSelected;
    final ActionMode.Callback callback = new ImageSelectActionModeCallback(this);
    private String album;
    private Handler handler;
    private ImageSelectContentObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);

        album = getIntent().getStringExtra("album");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(album);
        toolbar.setNavigationOnClickListener(new ImageSelectClickListener(this));
        progressBar = findViewById(R.id.progress_bar_image_select);
        gridView = findViewById(R.id.grid_view_image_select);
        errorDisplay = findViewById(R.id.text_view_error);
        gridView.setOnItemClickListener(new ImageSelectItemClickListener(this));
        // Created last in onCreate. onStart and fetchImages send through it, and onStart always
        // follows onCreate, so it is set by then.
        handler = new ImageSelectHandler(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        new PermissionRequester(this).request(new String[]{AlbumSelectActivity.readImagesPermission()})
                .subscribe(granted -> handler.sendEmptyMessage(granted ? 2003 : 2004));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops content-change delivery while the activity is stopped. The next onStart asks for
        // permission again.
        finishFetch();
    }

    void onViewClicked() {
        finish();
    }

    void prepareFetch() {
        if (observer == null) {
            observer = new ImageSelectContentObserver(this, handler);
            getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, observer);
        }
    }

    void finishFetch() {
        if (observer != null) {
            getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    /**
     * Reads the album's images off the main thread, newest first. Images selected before keep
     * their selection; 2002 carries their count in arg1.
     */
    void fetchImages() {
        if (adapter == null) {
            handler.sendEmptyMessage(2001);
        }
        // Selected ids are read here on the main thread before the worker starts, since the worker
        // must not touch images.
        HashSet<Long> selected = new HashSet<>();
        for (Image image : images) {
            if (image.isSelected) selected.add(image.id);
        }
        new Thread(() -> {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{album},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null cursor ends the fetch with 2005 and leaves images as they were.
            if (cursor == null) {
                handler.sendEmptyMessage(2005);
                return;
            }
            ArrayList<Image> found = new ArrayList<>();
            int count = 0;
            while (cursor.moveToNext()) {
                // Selection survives a refetch by id. With ids 7 and 9 selected and 9 since
                // removed from the album, only 7 comes back selected and count is 1.
                boolean isSelected = selected.contains(cursor.getLong(0));
                if (isSelected) count++;
                found.add(new Image(cursor.getLong(0), cursor.getString(1), isSelected));
            }
            cursor.close();
            int countFound = count;
            // The list is changed in place on the main thread, where the adapter reads it.
            handler.post(() -> {
                images.clear();
                images.addAll(found);
                handler.sendMessage(Message.obtain(handler, 2002, countFound, 0));
            });
        }).start();
    }

    void toggleSelection(int position) {
        Image image = images.get(position);
        image.isSelected = !image.isSelected;
        countSelected += image.isSelected ? 1 : -1;
        // adapter is dereferenced here, in deselectAll and in orientationBasedUI, so these must
        // only run once it is non-null. position must lie within images.
        adapter.notifyDataSetChanged();
    }

    void deselectAll() {
        for (Image image : images) {
            image.isSelected = false;
        }
        countSelected = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the selected images' paths to the caller and closes.
     */
    void addImages() {
        ArrayList<String> paths = new ArrayList<>();
        for (Image image : images) {
            // Paths keep the list's order, newest first. With nothing selected, the result is
            // still RESULT_OK with an empty list.
            if (image.isSelected) paths.add(image.path);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("images", paths));
        finish();
    }

    /**
     * Three square columns upright, five lying down.
     */
    void orientationBasedUI(int orientation) {
        int columns = orientation == Configuration.ORIENTATION_PORTRAIT ? 3 : 5;
        gridView.setNumColumns(columns);
        // Integer division drops the remainder: 1080 pixels over 3 columns gives 360 per cell, and
        // over 5 gives 216.
        adapter.setLayoutParams(getResources().getDisplayMetrics().widthPixels / columns);
        adapter.notifyDataSetChanged();
    }
}
