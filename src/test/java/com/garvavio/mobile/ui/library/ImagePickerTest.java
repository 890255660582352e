/*
 * Robolectric tests of the multiple-image-select library's screens, reading from
 * MediaStoreProvider's three images in two albums. The album screen lists albums and, on a tap,
 * starts the image screen for result; selections on the image screen drive an action mode whose
 * title counts them, and the add action returns the chosen paths, which the album screen passes on
 * unchanged. Every test registers the provider first, and only the tests that call grantReading
 * have the read permission.
 */
package com.garvavio.mobile.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;
import android.view.View;
import android.widget.GridView;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.activities.ImageSelectActivity;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class ImagePickerTest extends ServerTestBase {

    @Before
    public void mediaStore() {
        // Registering the provider again before each test means every fresh screen queries the
        // same fixed images.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    private static void grantReading() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The grid gets an adapter only once loading has finished, so waiting for it keeps the asserts
     * from racing the load.
     */
    private static GridView loadedGrid(Activity screen, int id) {
        GridView grid = screen.findViewById(id);
        waitUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    /**
     * The image screen holds its selection bar in the private field actionMode, which is null
     * while nothing is selected.
     */
    private static ActionMode actionMode(ImageSelectActivity screen) throws Exception {
        java.lang.reflect.Field mode = ImageSelectActivity.class.getDeclaredField("actionMode");
        mode.setAccessible(true);
        return (ActionMode) mode.get(screen);
    }

    /**
     * Opens the image screen directly on the "Camera" album, which holds provider images 1 and 2.
     */
    private static ImageSelectActivity camera() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectActivity.class).putExtra("album", "Camera");
        return Robolectric.buildActivity(ImageSelectActivity.class, intent).setup().get();
    }

    @Test
    public void albumThenImagesReturnsTheChosenPaths() throws Exception {
        grantReading();
        AlbumSelectActivity albums = Robolectric.buildActivity(AlbumSelectActivity.class).setup().get();
        GridView albumGrid = loadedGrid(albums, R.id.grid_view_album_select);
        // The two albums are Camera and Shots.
        assertEquals(2, albumGrid.getAdapter().getCount());
        assertEquals(View.VISIBLE, albumGrid.getVisibility());
        albumGrid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult next = shadowOf(albums).getNextStartedActivityForResult();
        assertEquals("Camera", next.intent.getStringExtra("album"));

        ImageSelectActivity images = Robolectric.buildActivity(ImageSelectActivity.class, next.intent).setup().get();
        GridView imageGrid = loadedGrid(images, R.id.grid_view_image_select);
        assertEquals(2, imageGrid.getAdapter().getCount());
        // Position 1 of the Camera grid is /sdcard/DCIM/2.jpg, as the returned list confirms.
        imageGrid.performItemClick(null, 1, 0);
        ActionMode mode = actionMode(images);
        assertEquals("1 已选择", mode.getTitle().toString());
        // The add action closes the screen with a result whose "images" extra lists the chosen
        // paths.
        mode.getMenu().performIdentifierAction(R.id.menu_item_add_image, 0);
        assertTrue(images.isFinishing());
        Intent chosen = shadowOf(images).getResultIntent();
        assertEquals(Arrays.asList("/sdcard/DCIM/2.jpg"), chosen.getStringArrayListExtra("images"));

        // Handing that result back makes the album screen finish with the same intent as its own
        // result.
        shadowOf(albums).receiveResult(next.intent, Activity.RESULT_OK, chosen);
        assertTrue(albums.isFinishing());
        assertEquals(chosen, shadowOf(albums).getResultIntent());
    }

    @Test
    public void selectionCountsAndLastDeselectClosesTheBar() throws Exception {
        grantReading();
        ImageSelectActivity images = camera();
        GridView grid = loadedGrid(images, R.id.grid_view_image_select);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 0);
        assertEquals("2 已选择", actionMode(images).getTitle().toString());
        // Each tap toggles a picture; deselecting the last one clears the action mode without
        // closing the screen.
        grid.performItemClick(null, 0, 0);
        assertEquals("1 已选择", actionMode(images).getTitle().toString());
        grid.performItemClick(null, 1, 0);
        assertNull(actionMode(images));
        assertFalse(images.isFinishing());
    }

    @Test
    public void refusedReadingShowsNoGrid() {
        ImageSelectActivity images = camera();
        ShadowActivity.PermissionsRequest asked = shadowOf(images).getLastRequestedPermission();
        // With no read permission, the screen asks for it; a denial (-1) leaves the grid and the
        // progress bar invisible and the grid with no adapter.
        images.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        idle();
        assertEquals(View.INVISIBLE, images.findViewById(R.id.grid_view_image_select).getVisibility());
        assertEquals(View.INVISIBLE, images.findViewById(R.id.progress_bar_image_select).getVisibility());
        assertNull(((GridView) images.findViewById(R.id.grid_view_image_select)).getAdapter());
    }
}
