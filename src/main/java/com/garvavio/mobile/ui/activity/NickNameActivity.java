/*
 * Edits the signed-in user's avatar, nickname, signature and gender. initData fills the form from
 * App.getUserInfo() and attaches change listeners. The avatar row opens an action sheet for
 * choosing a new image through TakePhoto, which reports back through takeSuccess; that method
 * records the compressed file and sets pickedPhoto. On save, the nickname and signature are copied
 * into the shared userInfo object. The picked image is then uploaded, or, when there is none,
 * submitProfile posts the profile directly. TakePhoto is created in onCreate and must be handed
 * the activity's result, permission and save-state callbacks.
 */
package com.garvavio.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.base.BaseTitleActivity;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.FileBean;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.http.request.PostRequestBuilder;
import com.dialog.action.widget.ActionSheetDialog;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ToastUtils;
import com.melnozo.widget.CustomTitlebar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;

public class NickNameActivity extends BaseTitleActivity implements InvokeListener, TakePhoto.TakeResultListener {
    /**
     * Target file for the cropped image. pickWithCrop and takePhotoWithCrop need it to be
     * non-null. takeSuccess replaces it with the compressed image's path, and uploadAvatar sends
     * that file.
     */
    File photoFile ;
    UserInfo userInfo;

    /**
     * Labels for the action sheet in showAvatarDialog, in display order.
     */
    final String[] pickItems = new String[]{"相机", "从相册中选择"};

    LinearLayout llAcRoot;
    ImageView ivAvator;
    EditText etNick;
    EditText etDesc;
    RadioGroup rgSex;
    RadioButton rbMan;
    RadioButton rbWoman;

    /**
     * Created lazily by getTakePhoto. onCreate calls that first, so the pick methods can use this
     * field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Held only while a permission request is pending, that is, after invoke saw WAIT.
     * onRequestPermissionsResult uses it to resume the interrupted TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Set by takeSuccess. It decides whether saving uploads the image before the profile.
     */
    private boolean pickedPhoto=false;

    @Override
    public int getLayoutId() {
        return R.layout.ac_nickname;
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
         titlebar.setTitleText("账户资料");

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The user is dereferenced here and again on save with no null check, so this screen
        // assumes App.getUserInfo() returns a user.
        userInfo = App.getUserInfo();

        // The two resource arguments are the same default avatar image.
        ImageLoader.load(this,   userInfo.avatarUrl, ivAvator, R.mipmap.none_avatar, R.mipmap.none_avatar);

        etNick.setText(userInfo.nickname);
        etDesc.setText(userInfo.signature);

        // Only the exact values "Man" and "Female" preselect a button. Anything else, including
        // null, leaves both unchecked, and submitProfile then falls back to "Man".
        if ("Man".equals(userInfo.gender)) {
            rbMan.setChecked(true);
        } else if ("Female".equals(userInfo.gender)) {
            rbWoman.setChecked(true);
        }

        // The watchers are attached after the fields are filled, so the setText calls above do not
        // reach them.
        etNick.addTextChangedListener(new NickNameTextWatcher(this));

        etDesc.addTextChangedListener(new SignatureTextWatcher(this));

        rgSex.setOnCheckedChangeListener(new NickNameGenderListener(this));

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avator:
                showAvatarDialog();
                break;
            case R.id.tv_save:
                // Whitespace-only nicknames are rejected; for example, "  " trims to "". An
                // accepted nickname is still stored untrimmed.
                if(etNick.getText().toString().trim().equals("")){
                    ToastUtils.show("请输入合法昵称");
                    return;
                }
                // These edits go straight into the shared UserInfo object, before any request has
                // succeeded.
                userInfo.nickname = etNick.getText().toString();
                userInfo.signature = etDesc.getText().toString();
                // With a new image, uploadAvatar runs instead of submitProfile. Without one, the
                // profile is posted with the existing avatarUrl.
                if (pickedPhoto) {
                    uploadAvatar();
                } else {
                    submitProfile();
                }
                break;
            default:
                break;
        }
    }

    protected void pickWithCrop() {
        // photoFile must already be set. Its parent directory is created if absent so that the
        // crop output can be written there.
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(photoFile);
        // The compression and picker options are applied again on every pick, before the pick
        // starts.
        configureCompress(takePhoto);
        configureTakePhoto(takePhoto);
        takePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions());
    }

    /**
     * Same as pickWithCrop, except that the image comes from the camera.
     */
    final void takePhotoWithCrop() {
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(photoFile);
        configureCompress(takePhoto);
        configureTakePhoto(takePhoto);
        takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());
    }

    protected void showAvatarDialog() {
        // The sheet is anchored to the root layout. The numeric colors and sizes that follow only
        // style it.
        ActionSheetDialog dialog = new ActionSheetDialog(this, pickItems, llAcRoot);
        dialog.setCancelText("取消");
        dialog.setTextSize(17.0f);
        dialog.setTextColor(-13421773);
        dialog.setItemBackground(-1710619);
        dialog.setItemHeight(57.0f);
        dialog.setDividerHeight(1.0f);
        dialog.setDividerColor(-3339);
        dialog.setCancelTextSize(17.0f);
        dialog.setCancelTextColor(-6710887);
        dialog.setItemTextSize(9.0f);
        dialog.setTitleVisible(false);
        dialog.show();
        // The item listener is attached after show().
        dialog.setOnItemClickListener(new AvatarSourceDialogListener(this, dialog));
    }

    /**
     * The 400 by 400 output matches the width and height sent with the upload.
     */
    private CropOptions buildCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(400);
        builder.setOutputY(400);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private void configureCompress(TakePhoto takePhoto) {
        // The second call replaces the first. It installs a config capped at 1048576 bytes (1024 ×
        // 1024) and 1080 pixels that does not keep the raw file, with the boolean flag false.
        takePhoto.onEnableCompress(null, true);
        CompressConfig.Builder builder = new CompressConfig.Builder();
        builder.setMaxSize(1048576);
        builder.setMaxPixel(1080);
        builder.enableReserveRaw(false);
        takePhoto.onEnableCompress(builder.create(), false);
    }

    private void configureTakePhoto(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void uploadAvatar() {
        showLoadingDialog("图片上传中", false);
        PostRequestBuilder request = HttpRequest.post("upload");
        request.param("file", photoFile);
        request.param("width", "400");
        request.param("height", "400");
        // The uploaded-file list goes to NickNameAvatarUploadCallback. bindUntilEvent(DESTROY)
        // ends the subscription if the activity is destroyed first.
        request.asList(FileBean.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NickNameAvatarUploadCallback(this));
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy routes TakePhoto calls through invoke below, so each pick is
            // permission-checked first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are not forwarded to TakePhoto.
        if (resultCode == Activity.RESULT_OK) {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is built and restored from savedInstanceState before super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result and the saved invokeParam back to TakePhoto, so a pick that
        // waited for permission can continue.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), this.invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto keeps its pending pick here; onCreate hands it back to the recreated activity.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending. Other results are returned without storing
        // the parameter.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is used, as set up in configureCompress. It replaces photoFile, so
        // the next save uploads this file.
        photoFile=new File(result.getImage().getCompressPath());
        pickedPhoto=true;
        Drawable drawable;
        // A preview failure is only logged. pickedPhoto stays true, so the file is still uploaded
        // on save.
        try {
            drawable = Drawable.createFromPath(photoFile.getAbsolutePath());//通过sd卡中的路径来构造Drawable
            ivAvator.setImageDrawable(drawable);
        } catch (Exception e) {
            Log.e("错误",e.toString());
        }

    }

    /**
     * Failure and cancel leave photoFile and pickedPhoto as they were.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    final void submitProfile() {
        // An empty gender defaults to "Man", and an empty or "{}" signature gets a default
        // sentence. Both defaults are written into userInfo itself.
        if (userInfo.gender == null || "".equals(userInfo.gender)) {
            userInfo.gender = "Man";
        }
        if (userInfo.signature == null || "".equals(userInfo.signature) || "{}".equals(userInfo.signature)) {
            userInfo.signature = "用户惜字如金，没有留下信息";
        }
        showLoadingDialog("资料更新中", false);
        // avatar_url is read from userInfo, so a new image is sent only if avatarUrl was updated
        // before this call. The returned UserInfo goes to NickNameSaveCallback.
        HttpRequest request = HttpRequest.post("user/edit");
        request.param("avatar_url", userInfo.avatarUrl);
        request.param("nickname", userInfo.nickname);
        request.param("signature", userInfo.signature);
        request.param("gender", userInfo.gender);
        request.asObject(UserInfo.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new NickNameSaveCallback(this));
    }
}
