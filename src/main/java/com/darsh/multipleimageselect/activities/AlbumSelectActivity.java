/*
 * Shows the device's image folders in a grid and asks for the read-images permission each time the
 * screen starts. Message codes sent to AlbumSelectHandler drive the screen: 2003 or 2004 after the
 * permission answer, 2001 before the first load, 2002 when the albums have been replaced and 2005
 * when the query gives no cursor. A content observer set up by prepareFetch watches the media
 * store until onStop removes it. The album list is shared between the background reader and the
 * grid, and it is written only on the main thread.
 */
package com.darsh.multipleimageselect.activities;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.darsh.multipleimageselect.models.Album;
import com.garvavio.mobile.NEW007.R;

import java.util.ArrayList;

import lib.imageselect.base.adapter.AlbumAdapter;
import lib.permission.base.PermissionRequester;

/**
 * Lists the device's image albums. Tapping one opens ImageSelectActivity; the images picked
 * there are handed back to this screen's caller.
 */
public class AlbumSelectActivity extends AppCompatActivity {

    /**
     * final and only cleared and refilled, never replaced, so anything holding this list sees each
     * new fetch.
     */
    final ArrayList<Album> albums = new ArrayList<>();
    AlbumAdapter adapter;
    ProgressBar progressBar;
    GridView gridView;
    TextView errorDisplay;
    /**
     * Created in onCreate and used both by the permission callback in onStart and by fetchAlbums,
     * so both depend on onCreate having run first.
     */
    private Handler handler;
    /**
     * Non-null only while registered, so prepareFetch and finishFetch use the null check to
     * register and unregister at most once each.
     */
    private AlbumContentObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_select);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("相册");
        toolbar.setNavigationOnClickListener(new AlbumSelectClickListener(this));
        progressBar = findViewById(R.id.progress_bar_album_select);
        gridView = findViewById(R.id.grid_view_album_select);
        errorDisplay = findViewById(R.id.text_view_error);
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
        handler = new AlbumSelectHandler(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 2003 starts the fetch once the permission is held; 2004 shows nothing when it is refused.
        new PermissionRequester(this).request(new String[]{readImagesPermission()})
                .subscribe(granted -> handler.sendEmptyMessage(granted ? 2003 : 2004));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here means media changes are ignored while the screen is stopped, until
        // prepareFetch registers a new observer.
        finishFetch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The images picked in ImageSelectActivity go straight back to the caller.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    static String readImagesPermission() {
        // From Android 13 (API 33, TIRAMISU) reading images needs READ_MEDIA_IMAGES, and older
        // versions use READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    void onViewClicked() {
        finish();
    }

    /**
     * Watches the media store, so added or removed images refresh the albums.
     */
    void prepareFetch() {
        if (observer == null) {
            observer = new AlbumContentObserver(this, handler);
            // With notifyForDescendants set to false, the observer hears only changes reported on
            // this exact URI.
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
     * Reads the albums off the main thread: one per bucket, newest first, each with its newest
     * image as cover. 2005 reports a media store that gives no cursor.
     */
    void fetchAlbums() {
        // 2001 goes out only while adapter is still null, that is, before the first load has
        // created it.
        if (adapter == null) {
            handler.sendEmptyMessage(2001);
        }
        // Every call starts a new thread, so calls can overlap, and each result replaces the whole
        // list when it is posted.
        new Thread(() -> {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                handler.sendEmptyMessage(2005);
                return;
            }
            ArrayList<Album> found = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                // Because rows arrive newest first, the first row for each bucket supplies the
                // cover. Rows Camera/a, Screenshots/b, Camera/c give Camera with cover a and
                // Screenshots with cover b. Rows with a null bucket name are dropped.
                if (name != null && !names.contains(name)) {
                    names.add(name);
                    found.add(new Album(name, cursor.getString(1)));
                }
            }
            cursor.close();
            // The list is changed in place on the main thread, where the adapter reads it.
            handler.post(() -> {
                albums.clear();
                albums.addAll(found);
                // 2002 is sent only after the list is refilled, so whatever handles it sees the
                // new albums.
                handler.sendEmptyMessage(2002);
            });
        }).start();
    }

    /**
     * Two square columns upright, four lying down.
     */
    void orientationBasedUI(int orientation) {
        // Requires adapter to be set. On a 1080px-wide portrait screen each cell is 1080 / 2 =
        // 540px, and a 2400px-wide landscape screen gives 2400 / 4 = 600px.
        int columns = orientation == Configuration.ORIENTATION_PORTRAIT ? 2 : 4;
        gridView.setNumColumns(columns);
        adapter.setLayoutParams(getResources().getDisplayMetrics().widthPixels / columns);
        adapter.notifyDataSetChanged();
    }
}
