/*
 * Drives the post editor from start to publish. It chooses a circle from a sheet dialog, types
 * text, adds a topic and an emoji, and answers the camera and gallery intents by hand. It then
 * checks the post the server saved. Picture files are written into the app cache, so the editor
 * reads real bytes from them. The picture list ends with an add slot, which the helpers tap to
 * start each new picture.
 */
package com.garvavio.mobile.ui.posts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ui.activity.*;
import com.shuyu.textutillib.RichEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

public class WritePostTest extends PostsBase {

    /**
     * The same bytes back every picture the tests write, whether it comes from the camera or the
     * gallery.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static int rows(View list) {
        // Counts adapter items, so the trailing add slot is included.
        return laidOut(list).getAdapter().getItemCount();
    }

    static WritePostActivity open() {
        WritePostActivity w = Robolectric.buildActivity(WritePostActivity.class).setup().get();
        // Returns once the latest dialog is closed, so the dialogs `choose` finds afterwards are
        // the sheets the test opened.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return w;
    }

    /**
     * `position` picks an item in the latest dialog's list: 0 is the camera and 1 the gallery for
     * pictures, or a circle after a tap on `tv_circle`.
     */
    static void choose(int position) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        find(sheet.getWindow().getDecorView(), ListView.class, v -> true).performItemClick(null, position, position);
        idle();
    }

    static void publish(Activity w) {
        idle();
        w.findViewById(R.id.title_bar_right).performClick();
    }

    static Uri picture(String name) throws IOException {
        // Files go into the app's cache dir and are handed over as file Uris.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), PNG);
        return Uri.fromFile(f);
    }

    static ShadowActivity.IntentForResult addPicture(WritePostActivity w, int source) {
        View list = w.findViewById(R.id.recycler);
        // The last row is the add slot.
        int slot = rows(list) - 1;
        row(list, slot).findViewById(R.id.iv_add).performClick();
        choose(source);
        // The picture screen is started for a result, which the test answers itself through
        // `receiveResult`.
        return shadowOf(w).getNextStartedActivityForResult();
    }

    @Test
    public void writePostWithCircleTextAndPicturesFromCameraAndGallery() throws IOException {
        loginSeedUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WritePostActivity w = open();
        // Publishing checks the circle first and the text second, each with its own toast.
        publish(w);
        assertEquals("请选择圈子", ShadowToast.getTextOfLatestToast());
        idle();
        w.findViewById(R.id.tv_circle).performClick();
        // Item 1 of the circle sheet is 中超圈, which the server stores as `forum_id` 2.
        choose(1);
        assertEquals("中超圈", text(w.getWindow().getDecorView(), R.id.tv_circle));
        publish(w);
        assertEquals("请输入内容文字", ShadowToast.getTextOfLatestToast());
        RichEditText et = w.findViewById(R.id.et);
        et.setText("新帖子");
        // The counter shows the typed length over the 300 limit: three characters give 3/300.
        assertEquals("3/300", text(w.getWindow().getDecorView(), R.id.tv_num));
        idle();
        w.findViewById(R.id.iv_topic).performClick();
        EditText topic = next(w, SelectTopicActivity.class).findViewById(R.id.et_topic);
        topic.setText("国足");
        topic.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> et.getRealText().equals("新帖子#国足#"));
        w.findViewById(R.id.iv_emo).performClick();
        find(w.findViewById(R.id.rl_emo), GridView.class, v -> true).performItemClick(null, 0, 0);
        String title = "新帖子#国足#\uD83D\uDE00";
        assertEquals(title, et.getRealText());

        ShadowActivity.IntentForResult camera = addPicture(w, 0);
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the Uri it was given as `EXTRA_OUTPUT`, so the test fills that file
        // before answering `RESULT_OK` with an empty intent.
        Files.write(new File(out.getPath()).toPath(), PNG);
        shadowOf(w).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult gallery = addPicture(w, 1);
        Intent picked = new Intent();
        // Two gallery picks arrive as `ClipData` items, as a multi-select returns them.
        ClipData clip = ClipData.newRawUri("", picture("a.png"));
        clip.addItem(new ClipData.Item(picture("b.png")));
        picked.setClipData(clip);
        shadowOf(w).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        View list = w.findViewById(R.id.recycler);
        // One camera picture, two gallery pictures and the add slot give 4 rows; deleting row 0
        // leaves two pictures and the slot.
        assertEquals(4, rows(list));
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(3, rows(list));

        publish(w);
        waitUntil(w::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        JSONObject post = (JSONObject) server.posts().get(0);
        assertEquals(title, post.getString("title"));
        assertEquals(2, post.getIntValue("forum_id"));
        assertEquals(2, post.getJSONArray("pics").size());
        // Both remaining pictures were uploaded before the post, and the post holds the server's
        // URLs for them.
        assertTrue(post.getJSONArray("pics").getString(0).startsWith(server.baseUrl() + "uploads/"));
    }

    @Test
    public void cameraPictureArrivesAfterTheScreenWasRecreated() throws IOException {
        loginSeedUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Kept as a controller so the same screen can be recreated halfway through.
        ActivityController<WritePostActivity> c = Robolectric.buildActivity(WritePostActivity.class).setup();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowActivity.IntentForResult gallery = addPicture(c.get(), 1);
        // A single pick comes back as the intent's data instead of `ClipData`.
        shadowOf(c.get()).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture("d.png")));
        ShadowActivity.IntentForResult camera = addPicture(c.get(), 0);
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), PNG);
        c.recreate(); // the system dropped the screen while the camera was open
        // The old request code is delivered to the new activity; the gallery picture, the camera
        // picture and the slot must all be there.
        shadowOf(c.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, new Intent());
        assertEquals(3, rows(c.get().findViewById(R.id.recycler)));
    }

    @Test
    public void refusedUploadOrPostIsToasted() throws IOException {
        // No login in this test, so the server refuses both the post and the upload.
        WritePostActivity w = open();
        w.findViewById(R.id.tv_circle).performClick();
        choose(0);
        ((RichEditText) w.findViewById(R.id.et)).setText("没有登录");
        int posts = server.posts().size();
        publish(w);
        waitUntil(() -> "发表失败".equals(ShadowToast.getTextOfLatestToast()));

        ShadowActivity.IntentForResult gallery = addPicture(w, 1);
        shadowOf(w).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture("c.png")));
        // One picture plus the add slot.
        assertEquals(2, rows(w.findViewById(R.id.recycler)));
        publish(w);
        waitUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(w.isFinishing());
        // Neither refused attempt may add a post on the server.
        assertEquals(posts, server.posts().size());
    }
}
