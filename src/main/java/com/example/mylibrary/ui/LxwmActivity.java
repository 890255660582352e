/*
 * Feedback form where the user writes advice, picks a type, enters a phone number and a drawn
 * verification code, and may attach pictures in a three-column grid of slots. Tapping a slot asks
 * for camera permission, then previews a filled slot or offers the image picker for an empty one.
 * The picked or photographed file is processed and stored in the tapped slot. imageList,
 * selectedIndex and imageAdapter are shared with the helper classes that do this, and the slot
 * paths, selectedIndex and photoFileName are saved across recreation. Submitting checks the fields
 * in order, then posts them with the pictures as one multipart request.
 */
package com.example.mylibrary.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.feedback.base.LayoutRes;
import lib.feedback.base.ViewIdRes;
import lib.feedback.base.util.EncryptUtil;
import lib.feedback.base.util.ImageUtil;
import lib.permission.base.PermissionRequester;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.mylibrary.adapter.ImageUploadAdapter;
import com.example.mylibrary.bean.ImageUploadData;
import com.example.mylibrary.widget.SpacingItemDecoration;
import com.example.mylibrary.widget.ValidationCode;
import com.garvavio.mobile.utils.DensityUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LxwmActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener, PopupMenu.OnMenuItemClickListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * 存放缓存图片的路径
     */
    private static final String uploadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sampleapp/";
    /**
     * These request codes let onActivityResult tell a gallery pick from a camera shot.
     */
    private final int REQUEST_PICK = 100;
    private final int REQUEST_CAMERA = 200;
    private Intent pickIntent;
    /**
     * Holds the camera file name relative to uploadDir. It is set when the camera is started and
     * read when the result arrives.
     */
    private String photoFileName;
    private RecyclerView imageRecycler;
    private EditText adviceInput;
    private EditText phoneInput;
    private EditText codeInput;
    private ValidationCode codeView;
    private RadioGroup typeGroup;
    /**
     * Sent as the type field; it stays "1" until a radio button changes it.
     */
    protected String type = "1";
    private PermissionRequester permissionHelper;
    ImageUploadAdapter imageAdapter;
    /**
     * Each picture slot has a file path when filled; an empty slot shows the add icon. The list is
     * shared with ImageDeleteCallback and ImageItemClickConsumer.
     */
    List<ImageUploadData> imageList = new ArrayList<>();
    /**
     * Holds the slot tapped last; onActivityResult writes the new picture into this index.
     */
    int selectedIndex = 0;
    private Request request;

    /**
     * 隐藏键盘
     */
    private boolean hideKeyboard() {
        InputMethodManager manager =
                (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        View contentView = findViewById(android.R.id.content);
        // The window token of the root content view covers whichever field in this window holds
        // the keyboard.
        return manager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful pick or camera results are handled; a cancelled one leaves the slots as
        // they were.
        if ((requestCode == REQUEST_PICK || requestCode == REQUEST_CAMERA) && resultCode == Activity.RESULT_OK) {
            // Adding an empty slot before filling selectedIndex keeps an add icon after the new
            // picture while there are fewer than four slots. For example, if slot 0 is the only
            // slot and is empty, the list becomes [empty, empty], slot 0 is filled, and slot 1
            // shows the add icon. At four slots nothing is added, so that picture fills the last
            // slot.
            if (imageList.size() < 4) {
                imageList.add(new ImageUploadData());
            }
            String srcPath = "";
            String imgPath = "";
            if (requestCode == REQUEST_PICK) {
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // managedQuery ties the cursor to this activity's lifecycle, and the DATA column
                // gives the picked image's file path.
                Cursor cursor = managedQuery(uri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row is read, which is the one for the single picked item.
                cursor.moveToFirst();

                srcPath = cursor.getString(column_index);
            } else if (requestCode == REQUEST_CAMERA) {
                // The camera wrote to the file named in onMenuItemClick; photoFileName holds that
                // name, kept by onSaveInstanceState if this activity was recreated meanwhile.
                srcPath = uploadDir + photoFileName;
            }
            // ImageUtil.processImage returns the path kept for the slot. The key is the part of
            // that path after the last slash. With no slash, lastIndexOf gives -1, startIndex is
            // 0, and the key is the whole path.
            imgPath = ImageUtil.processImage(srcPath);
            int startIndex = imgPath.lastIndexOf("/") + 1;

            String key = imgPath.substring(startIndex);
            ImageUploadData itemData = imageList.get(selectedIndex);
            itemData.setFilePath(imgPath);
            itemData.setKey(key);

            // The same list is handed back so the grid redraws with the new picture.
            imageAdapter.setNewData(imageList);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves type unchanged.
        if (checkedId == ViewIdRes.radio1) {
            type = "1";
        } else if (checkedId == ViewIdRes.radio2) {
            type = "2";
        } else if (checkedId == ViewIdRes.radio3) {
            type = "3";
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the title closes the form.
        if (id == ViewIdRes.tv_title) {
            finish();
        } else if (id == ViewIdRes.tv_commit) {
            String advice = adviceInput.getText().toString();
            String phone = phoneInput.getText().toString();
            String code = codeInput.getText().toString();
            // The checks run in this order and stop at the first failure, each with its own toast.
            // The phone must be exactly 11 characters long, and the code must match the one
            // codeView drew.
            if (TextUtils.isEmpty(advice)) {
                Toast.makeText(this, "请输入反馈信息", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
            } else if (phone.length() != 11) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else if (!codeView.matches(code)) {
                Toast.makeText(this, "验证码有误", Toast.LENGTH_SHORT).show();
            } else {
                // Slots with a null or empty path are skipped, so only filled slots go to
                // submitAdvice, in grid order.
                List<String> images = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageUploadData imageUploadData = imageList.get(i);
                    if (!TextUtils.isEmpty(imageUploadData.getFilePath())) {
                        images.add(imageUploadData.getFilePath());
                    }
                }
                submitAdvice(images);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_lxwm);

        adviceInput = (EditText) findViewById(ViewIdRes.et_input);
        phoneInput = (EditText) findViewById(ViewIdRes.et_phone);
        codeInput = (EditText) findViewById(ViewIdRes.et_code);
        codeView = (ValidationCode) findViewById(ViewIdRes.img_code);
        imageRecycler = (RecyclerView) findViewById(ViewIdRes.rv_uploadImg);
        typeGroup = (RadioGroup) findViewById(ViewIdRes.radioGroup);

        // The requester is bound to this activity and is asked again on each slot tap.
        permissionHelper = new PermissionRequester(this);
        // Starts with one empty slot showing the add icon, or, when recreated, with the slots, the
        // slot tapped and the photo name kept by onSaveInstanceState.
        imageList.clear();
        if (savedInstanceState != null) {
            photoFileName = savedInstanceState.getString("photoFileName");
            selectedIndex = savedInstanceState.getInt("selectedIndex");
            // Empty slots come back with the same null or empty path they were saved with, so they
            // show the add icon again.
            for (String path : savedInstanceState.getStringArrayList("images")) {
                ImageUploadData imageUploadData = new ImageUploadData();
                imageUploadData.setFilePath(path);
                imageList.add(imageUploadData);
            }
        } else {
            imageList.add(new ImageUploadData());
        }
        // The grid has three columns, with 5 dp spacing converted to pixels for the item
        // decoration.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecycler.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(5)));
        // The adapter wraps imageList itself, so the helper classes change this list and pass it
        // back through setNewData.
        imageAdapter = new ImageUploadAdapter(imageList);
        imageRecycler.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(this);
        typeGroup.setOnCheckedChangeListener(this);
        findViewById(ViewIdRes.tv_title).setOnClickListener(this);
        findViewById(ViewIdRes.tv_commit).setOnClickListener(this);

        // Built once; each submit sends its form to this request's address.
        request = new Request.Builder().url(System.getProperty("app.server.url", "https://feedback.example/") + "appApi/").build();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera or gallery may outlive this activity; its result needs these in the new one.
        ArrayList<String> paths = new ArrayList<>();
        for (ImageUploadData imageUploadData : imageList) {
            // Empty slots are saved too, which keeps the restored positions aligned with the saved
            // selectedIndex.
            paths.add(imageUploadData.getFilePath());
        }
        outState.putStringArrayList("images", paths);
        outState.putInt("selectedIndex", selectedIndex);
        outState.putString("photoFileName", photoFileName);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The slot's action waits for the camera permission result, which ImageItemClickConsumer
        // handles with this position and view.
        permissionHelper.request(new String[]{
                Manifest.permission.CAMERA,
        }).subscribe(new ImageItemClickConsumer(this, position, view));

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 1001) {
            // For a gallery pick, ACTION_PICK runs over external images, and the answer comes to
            // onActivityResult under REQUEST_PICK.
            pickIntent = new Intent(Intent.ACTION_PICK, null);
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pickIntent, REQUEST_PICK);
        } else if (itemId == 1002) {
            // For a camera shot, a name of CARMER_ followed by the current time in yyyyMMddHHmmss
            // and .jpg names a file in uploadDir, which is created empty first.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            photoFileName = "CARMER_" + (format.format(new Date())) + ".jpg";
            File file = new File(uploadDir, photoFileName);
            // mkdirs creates uploadDir when it is missing. A failed createNewFile is only printed,
            // and the camera is started anyway.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Uri imageUri;
            // From Android N on, a file URI cannot be handed to another app, so a FileProvider
            // content URI is used; older versions take the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.sample.app.fileprovider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);    //启动相机
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(photoIntent, REQUEST_CAMERA);
        }
        // Returning false reports the click as not consumed by this listener.
        return false;
    }

    private void submitAdvice(List<String> list) {
        // The keyboard is hidden first, and the values are read again from the fields rather than
        // passed in from onClick.
        hideKeyboard();
        String advice = adviceInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        Map<String, String> param = new HashMap<>();
        param.put("advice", advice);
        param.put("phoneNum", phone);
        param.put("type", type);
        param.put("yzm", code);
        // The code is sent both as typed and after EncryptUtil.encrypt.
        param.put("yzmEc", EncryptUtil.encrypt(code));

        // The form and the pictures, "image1" to "image4", are posted to the request's address as
        // one multipart body.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : param.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // Parts are numbered from 1 in list order. For example, three paths give image1, image2
        // and image3, each sent as image/jpeg under its file name.
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            body.addFormDataPart("image" + (i + 1), file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        // A new OkHttpClient is built for each submit. enqueue runs the call off the main thread,
        // and UploadCallback reports the outcome.
        new OkHttpClient().newCall(request.newBuilder().post(body.build()).build()).enqueue(new UploadCallback(this));
    }

    /**
     * Called by UploadCallback once the server has taken the form: the fields are cleared and a new
     * code is drawn. Until then, and after a failure, the input stays for another try.
     */
    void onSubmitted() {
        // Only the three text fields and the drawn code are reset; the picture slots and the
        // selected type stay as they were.
        adviceInput.setText("");
        phoneInput.setText("");
        codeInput.setText("");
        codeView.refreshCode();
    }
}
