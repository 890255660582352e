/*
 * Robolectric tests of the LxwmActivity feedback form: its picture slots in a RecyclerView, its
 * ordered input checks, and its submission to the test server's suggestions table. Before each
 * test, MediaStoreProvider answers the "media" authority so that gallery picks resolve to its
 * fixed images, the camera permission is granted, and a fresh form is built. slots() forces a
 * layout so view holders exist, tapSlot drives the popup menu through the pick intent and its
 * result, and drawnCode reads the code the captcha view drew so that the test can type it back in.
 */
package com.garvavio.mobile.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.mylibrary.ui.ImagePreviewFragment;
import com.example.mylibrary.ui.LxwmActivity;
import com.example.mylibrary.widget.ValidationCode;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class ContactFormTest extends ServerTestBase {

    /**
     * The form under test; tests that need their own controller or a different server address
     * replace it.
     */
    private LxwmActivity form;

    @Before
    public void openForm() {
        // MediaStore content URIs use the authority "media", so the form's gallery queries reach
        // the test provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form = Robolectric.buildActivity(LxwmActivity.class).setup().get();
    }

    /**
     * Idling first lets posted adapter changes land; measuring and laying out at 1000×1000 makes
     * the RecyclerView bind holders, without which findViewHolderForAdapterPosition returns null.
     */
    private RecyclerView slots() {
        RecyclerView slots = form.findViewById(R.id.rv_uploadImg);
        idle();
        slots.measure(0, 0);
        slots.layout(0, 0, 1000, 1000);
        return slots;
    }

    /** How many slots show the add icon rather than a picture. */
    private int addSlots() {
        RecyclerView slots = slots();
        int count = 0;
        for (int i = 0; i < slots.getAdapter().getItemCount(); i++) {
            Drawable image = ((ImageView) slots.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageView)).getDrawable();
            // A slot counts as empty only when its drawable was created from ic_add_img; a slot
            // whose image view has no drawable counts as neither kind.
            if (image != null && shadowOf(image).getCreatedFromResId() == R.drawable.ic_add_img) count++;
        }
        return count;
    }

    /** Taps the slot; on an empty one, picks the media store's image id in the gallery. */
    private void tapSlot(int position, int imageId) {
        slots().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // An imageId of 0 or less only taps the slot, which is how the tests open the preview of a
        // filled slot.
        if (imageId > 0) {
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // Menu item 1001 is the entry that leads to an ACTION_PICK intent, as the next
            // assertion checks.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1001));
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // Builds the URI external/images/media/<id>, whose numeric last segment
            // MediaStoreProvider matches against its image ids.
            Uri image = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
            // The result is delivered with the pick intent's own request code, so the form's
            // onActivityResult treats it as its gallery reply.
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        }
    }

    private void fill(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private String drawnCode() throws Exception {
        // The private field code holds the text the ValidationCode view drew, which is the only
        // way for the test to learn the right answer.
        java.lang.reflect.Field code = ValidationCode.class.getDeclaredField("code");
        code.setAccessible(true);
        return (String) code.get(form.findViewById(R.id.img_code));
    }

    @Test
    public void formWithPictureReachesServer() throws Exception {
        // Picking image 2 into the single add slot turns it into a picture and appends a new add
        // slot: 2 items, 1 of them empty.
        tapSlot(0, 2);
        assertEquals(2, slots().getAdapter().getItemCount());
        assertEquals(1, addSlots());
        // nanoTime makes the advice unique, so the check on the last table row cannot match a row
        // left by another run.
        String advice = "反馈" + System.nanoTime(), code = drawnCode();
        fill(R.id.et_input, advice);
        fill(R.id.et_phone, "13912345678");
        // The form must accept the code typed in upper case.
        fill(R.id.et_code, code.toUpperCase());
        // radio2 is the choice that the server stores as kind "2".
        form.findViewById(R.id.radio2).performClick();
        String answer = clickForToast(form, R.id.tv_commit);

        // The success toast is a fixed prefix followed by the server's JSON reply, which echoes
        // the submitted content.
        assertTrue(answer, answer.startsWith("提交成功{") && answer.contains(advice));
        assertEquals("", ((EditText) form.findViewById(R.id.et_input)).getText().toString());
        // After a successful send the form draws a new code, so the old one no longer matches.
        assertNotEquals(code, drawnCode());
        // The last row of the table is the one just inserted; images is 1 because one picture was
        // attached.
        JSONObject row = server.table("suggestions").getJSONObject(server.table("suggestions").size() - 1);
        assertEquals(advice, row.getString("content"));
        assertEquals("13912345678", row.getString("mobile"));
        assertEquals("2", row.getString("kind"));
        assertEquals(1, row.getIntValue("images"));
    }

    @Test
    public void failedSendSaysSoAndKeepsTheInput() throws Exception {
        // Pointing the property at port 1 on the loopback, where nothing is expected to listen,
        // makes this form's send fail.
        System.setProperty("app.server.url", "http://127.0.0.1:1/");
        form = Robolectric.buildActivity(LxwmActivity.class).setup().get();
        // The form took its address when it was built; the app's own client keeps the server.
        System.setProperty("app.server.url", server.baseUrl());
        int before = server.table("suggestions").size();
        String code = drawnCode();
        fill(R.id.et_input, "发不出去");
        fill(R.id.et_phone, "13912345678");
        fill(R.id.et_code, code);
        // A failed send keeps the typed text and the same code, and adds no row.
        assertEquals("提交失败", clickForToast(form, R.id.tv_commit));
        assertEquals("发不出去", ((EditText) form.findViewById(R.id.et_input)).getText().toString());
        assertEquals(code, drawnCode());
        assertEquals(before, server.table("suggestions").size());
    }

    @Test
    public void checksToastInOrderAndSendNothing() throws Exception {
        int before = server.table("suggestions").size();
        // Each row gives the input, phone and code to type and the toast expected; adding one
        // field per step shows that the checks run in this order, with only the first failure
        // shown. A 10-digit phone is rejected, while the 11-digit one passes on to the code check.
        String[][] steps = {{"", "", "", "请输入反馈信息"}, {"很好", "", "", "请输入您的联系方式"},
                {"很好", "1391234567", "", "请输入正确的手机号码"}, {"很好", "13912345678", "", "请输入验证码"},
                {"很好", "13912345678", "zzzzz", "验证码有误"}};
        for (String[] step : steps) {
            fill(R.id.et_input, step[0]);
            fill(R.id.et_phone, step[1]);
            fill(R.id.et_code, step[2]);
            form.findViewById(R.id.tv_commit).performClick();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("很好", ((EditText) form.findViewById(R.id.et_input)).getText().toString());
        // None of the rejected attempts reached the server.
        assertEquals(before, server.table("suggestions").size());
    }

    @Test
    public void fourPictureSlotsAtMostAndPreviewDeletes() {
        for (int i = 0; i < 4; i++) {
            // i % 3 + 1 gives the ids 1, 2, 3, 1, all of which exist in the provider; after four
            // pictures the list stays at 4 items with no add slot, so four is the limit.
            tapSlot(i, i % 3 + 1);
        }
        assertEquals(4, slots().getAdapter().getItemCount());
        assertEquals(0, addSlots());
        tapSlot(1, 0);
        // Tapping a filled slot opens ImagePreviewFragment as the manager's only fragment.
        Fragment preview = form.getSupportFragmentManager().getFragments().get(0);
        assertTrue(preview instanceof ImagePreviewFragment);
        // Deleting from the preview closes it and removes the picture; the count stays at 4
        // because an add slot comes back.
        preview.getView().findViewById(R.id.tv_del).performClick();
        idle();
        assertTrue(form.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(4, slots().getAdapter().getItemCount());
        assertEquals(1, addSlots());
        // Slot 3 is the add slot that came back, and filling it removes the last empty slot again.
        tapSlot(3, 3);
        assertEquals(0, addSlots());
    }

    @Test
    public void recreatedFormKeepsItsPicturesTakesThePickAndItsPreviewDeletes() {
        // The test keeps the controller so that it can recreate the same activity later.
        ActivityController<LxwmActivity> controller = Robolectric.buildActivity(LxwmActivity.class).setup();
        form = controller.get();
        tapSlot(0, 2);
        // the gallery is open for the second slot when the form is recreated
        slots().findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1001));
        // The pick's request code is kept, so the result can be delivered to the recreated
        // instance as if the gallery had answered it.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        form = controller.recreate().get();
        form.onActivityResult(pick.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "3")));
        // The recreated form restored the first picture and placed the late pick in slot 1: two
        // pictures plus one add slot.
        assertEquals(3, slots().getAdapter().getItemCount());
        assertEquals(1, addSlots());
        // the first picture's preview is open when the form is recreated
        tapSlot(0, 0);
        // The preview is open during this recreation, so it comes back as a restored fragment.
        form = controller.recreate().get();
        idle();
        // Deleting through the restored preview must still remove the first picture, leaving one
        // picture and one add slot.
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImagePreviewFragment) f.getView().findViewById(R.id.tv_del).performClick();
        }
        idle();
        assertEquals(2, slots().getAdapter().getItemCount());
        assertEquals(1, addSlots());
    }
}
