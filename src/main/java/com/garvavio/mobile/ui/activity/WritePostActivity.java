/*
 * Screen for writing a post to a circle. It takes up to 300 characters of rich text, up to nine
 * pictures shown three per row, emojis, topics, and a circle picked from a sheet of hot circles.
 * Pictures come from TakePhoto by gallery or camera, and their paths live in adapter.pics across
 * recreation. Publishing checks that a circle and some text are set. It then either starts
 * uploading pictures from index 0, or calls submitPost with an empty pics value;
 * PostSubmitCallback closes the screen on success.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dialog.action.widget.ActionSheetDialog;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.FileBean;
import com.garvavio.mobile.bean.RecommendMainBean;
import com.garvavio.mobile.http.request.GetRequest;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.http.request.PostRequestBuilder;
import com.melnozo.utils.KeyboardUtils;
import com.melnozo.utils.ToastUtils;
import com.melnozo.widget.CustomTitlebar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.events.TopicEventBus;
import app.feed.adapter.PicAdapter;
import app.ui.base.BaseTitleActivity;
import app.widget.select.model.NamedItem;

import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WritePostActivity extends BaseTitleActivity implements PicAdapter.PicListener,
		InvokeListener,
		TakePhoto.TakeResultListener,
		EmojiconsFragment.OnEmojiconBackspaceClickedListener,
		io.github.rockerhieu.emojicon.EmojiconGridFragment.OnEmojiconClickedListener {

	RelativeLayout rlWrite;
	ScrollView scrollView;
	LinearLayout llWrite;
	RichEditText richEditText;
	RecyclerView rv;

	LinearLayout llCircle;
	TextView tvCircle;
	TextView tvNum;

	RelativeLayout rlEmo;

	PicAdapter adapter = new PicAdapter();
	private TakePhoto takePhoto;
	private InvokeParam invokeParam;
	/**
	 * This limit is used both as adapter.maxCount and as the base for how many pictures the
	 * gallery may add.
	 */
	private final int maxImageCount = 9;
	final String[] pickerOptions = new String[]{"相机", "从相册中选择"};
	private List<UserModel> users = new ArrayList<>();
	List<TopicModel> topics = new ArrayList<>();
	ArrayList<NamedItem> circles = new ArrayList<>();
	List<String> picUrls = new ArrayList<>();
	/**
	 * The circle the post goes to; a value of 0 or less stops publishing with a toast.
	 */
	int forumId;

	@Override
	public int getLayoutId() {
		return R.layout.activity_write_post;
	}

	@Override
	public void initTitleBar(CustomTitlebar titlebar) {
		TextView tvRight = CustomTitlebar.addRightText(titlebar, "发表");
		tvRight.setTextColor(0xff1b1b1b);
		tvRight.setTextSize(17);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so TakePhoto restores its state first. It also creates the
		// takePhoto field that pickFromGallery and capturePhoto use directly.
		getTakePhoto().onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// TakePhoto keeps its pending pick here; onCreate hands it back to the recreated activity.
		getTakePhoto().onSaveInstanceState(outState);
		// A copy of the paths is saved under "pics", and initData reads that key back.
		outState.putStringArrayList("pics", new ArrayList<>(adapter.pics));
		super.onSaveInstanceState(outState);
	}

	public static void start(Context context, String circleId, String postId) {
		Intent starter = new Intent(context, WritePostActivity.class);
		starter.putExtra("circleId", circleId);
		starter.putExtra("postId", postId);
		context.startActivity(starter);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The invokeParam kept by invoke lets this call carry on with the pick that was waiting
		// for permission.
		PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
	}

	//选图成功，gif 使用原图，其余使用压缩图
	@Override
	public void takeSuccess(TResult result) {
		ArrayList<TImage> images = result.getImages();
		for (int i = 0; i < images.size(); i++) {
			TImage image = images.get(i);
			// The extension comes from the compressed path in lower case, so ".GIF" matches too.
			if (image.getCompressPath().toLowerCase().endsWith(".gif")) {
				adapter.pics.add(image.getOriginalPath());
			} else {
				adapter.pics.add(image.getCompressPath());
			}
		}
		adapter.notifyDataSetChanged();
	}

	//选图失败
	@Override
	public void takeFail(TResult result, String msg) {

	}

	//取消选图
	@Override
	public void takeCancel() {

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		findViewById(R.id.emojis_backspace).setVisibility(View.GONE);

		//获取焦点
		richEditText.requestFocus();
		// The 300 limit is set here and again below.
		richEditText.setRichMaxLength(300);
		richEditText.addTextChangedListener(new WritePostTextWatcher(this));

		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		rv.setLayoutManager(gridLayoutManager);
		adapter.maxCount = maxImageCount;
		adapter.listener = this;
		// Pictures already chosen come back when the system recreated the screen.
		if (savedInstanceState != null) {
			// pics is filled before rv.setAdapter, so no change notification is needed.
			adapter.pics.addAll(savedInstanceState.getStringArrayList("pics"));
		}
		rv.setAdapter(adapter);
		//设置@的人和话题的原始数据
		richEditText.setModelList(users, topics);
		richEditText.setRichEditColorTopic("#5783B8");
		//设置话题的颜色
		richEditText.setRichEditColorTopic("#5783B8");
		richEditText.setRichMaxLength(300);

		loadHotCircles();
		richEditText.setOnClickListener(new WritePostEmoHideClick(this));

		// Topic events are handled on the main thread. The subscription is kept so onDestroy can
		// end it.
		subscription = TopicEventBus.getInstance().asObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new WritePostTopicAction(this));
	}

	Subscription subscription;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The HTTP calls use bindUntilEvent, but this bus subscription is not tied to the
		// lifecycle, so it is ended here.
		subscription.unsubscribe();
	}

	private void loadHotCircles() {
		GetRequest request = HttpRequest.get("circle/index/hot");
		request.param("page", 1);
		// Bound until DESTROY, so a reply that arrives after the screen is gone is not delivered.
		request.asObject(RecommendMainBean.class)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new ForumListCallback(this, this));
	}

	protected void pickFromGallery() {
		if (!photoFile.getParentFile().exists()) {
			photoFile.getParentFile().mkdirs();
		}
		configureCompress(takePhoto);
		configureTakePhoto(takePhoto);
		// Only the free slots are asked for: with 4 pictures chosen, the picker allows 9 - 4 = 5.
		takePhoto.onPickMultiple(maxImageCount - adapter.pics.size());
	}

	protected void showPhotoPicker() {
		//设置显示隐藏
		KeyboardUtils.hideSoftInput(this);
		// The keyboard and emoji panel are closed before the sheet opens; showCircleSelector does
		// the same.
		rlEmo.setVisibility(View.GONE);
		ActionSheetDialog dialog = new ActionSheetDialog(this, pickerOptions, llWrite);
		dialog.setCancelText("取消");
		dialog.setTextSize(17.0F);
		dialog.setTextColor(0xff333333);
		dialog.setItemBackground(0xffe5e5e5);
		dialog.setItemHeight(57.0F);
		dialog.setDividerHeight(1f);
		dialog.setDividerColor(0xfffff2f5);
		dialog.setCancelTextSize(17.0F);
		dialog.setCancelTextColor(0xff999999);
		dialog.setItemTextSize(9.0F);
		dialog.setTitleVisible(false);
		dialog.show();
		// WritePostItemClickListener handles the chosen row of pickerOptions.
		dialog.setOnItemClickListener(new WritePostItemClickListener(this, dialog));
		dialog.setOnDismissListener(new WritePostPhotoSheetDismissListener(this));
	}

	protected void showCircleSelector() {
		//设置显示隐藏
		KeyboardUtils.hideSoftInput(this);
		rlEmo.setVisibility(View.GONE);
		// Same sheet styling as the photo sheet, but it lists the circles;
		// WritePostCircleSelectListener gets the chosen item.
		ActionSheetDialog dialog = new ActionSheetDialog(this, circles, llWrite);
		dialog.setCancelText("取消");
		dialog.setTextSize(17.0F);
		dialog.setTextColor(0xff333333);
		dialog.setItemBackground(0xffe5e5e5);
		dialog.setItemHeight(57.0F);
		dialog.setDividerHeight(1f);
		dialog.setDividerColor(0xfffff2f5);
		dialog.setCancelTextSize(17.0F);
		dialog.setCancelTextColor(0xff999999);
		dialog.setItemTextSize(9.0F);
		dialog.setTitleVisible(false);
		dialog.show();
		dialog.setOnItemClickListener(new WritePostCircleSelectListener(this, dialog));
		dialog.setOnDismissListener(new WritePostCircleSheetDismissListener(this));
	}

	File photoFile;

	final void capturePhoto() {
		if (!photoFile.getParentFile().exists()) {
			photoFile.getParentFile().mkdirs();
		}
		// The camera shot is written to this file Uri.
		Uri imageUri = Uri.fromFile(photoFile);
		configureCompress(takePhoto);
		configureTakePhoto(takePhoto);
		takePhoto.onPickFromCapture(imageUri);
	}

	@Override
	public void onDelete(int pos) {
		// pos must be a valid index into pics, and the whole grid is then redrawn.
		adapter.pics.remove(pos);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onAdd() {
		showPhotoPicker();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results reach TakePhoto; any other result goes only to the superclass.
		if (resultCode == RESULT_OK) {
			getTakePhoto().onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onEmojiconBackspaceClicked(View view) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	public TakePhoto getTakePhoto() {
		if (takePhoto == null) {
			// Created once and wrapped by TakePhotoInvocationHandler, which sends calls through
			// invoke below so permission is checked before a pick.
			takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
		}
		return takePhoto;
	}

	private void configureTakePhoto(TakePhoto takePhoto) {
		TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
		builder.setWithOwnGallery(true);
		takePhoto.setTakePhotoOptions(builder.create());
	}

	/**
	 * 配置压缩参数
	 *
	 * @param takePhoto
	 */
	private void configureCompress(TakePhoto takePhoto) {
		// Compression is first enabled with no config and then set to the built one. Both pick
		// paths call this just before picking, so they share the same limits.
		takePhoto.onEnableCompress(null, true);

		CompressConfig.Builder builder = new CompressConfig.Builder();
		// 1048576 is 1024 × 1024.
		builder.setMaxSize(1048576);
		builder.setMaxPixel(1080);
		builder.enableReserveRaw(false);

		takePhoto.onEnableCompress(builder.create(), false);
	}

	@Override
	public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
		PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
		// invokeParam is kept only while the permission check is pending, so
		// onRequestPermissionsResult can resume it.
		if (PermissionManager.TPermissionType.WAIT.equals(type)) {
			this.invokeParam = invokeParam;
		}
		return type;
	}

	//点击表情，追加到输入框末尾
	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		String txt = richEditText.getRealText()+emojicon.getEmoji();
		richEditText.setText(txt);
		// Moving the cursor to the end lets typing continue after the emoji.
		richEditText.setSelection(txt.length());
	}

	@Override
	public void finish() {
		KeyboardUtils.hideSoftInput(this);
		hideLoading();
		super.finish();
		// Closes with no enter animation and activity_right_out as the exit animation.
		overridePendingTransition(0, R.anim.activity_right_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The keyboard opens on every resume, including the return from SelectTopicActivity.
		KeyboardUtils.showSoftInput(richEditText);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_bar_right:
				// The checks run in order, circle first and then text, and each stops with a
				// toast.
				if (forumId <= 0) {
					ToastUtils.show("请选择圈子");
					return;
				}
				String title = richEditText.getRealText().toString();
				if (title.length() <= 0) {
					ToastUtils.show("请输入内容文字");
					return;
				}
				if (adapter.pics.size() > 0) {
					// Uploads begin with index 0, and FileUploadCallback receives that index.
					uploadImage(0);
				} else {
					submitPost("");
				}
				break;
			case R.id.iv_emo:
				// The emoji panel and the keyboard take turns: opening one closes the other.
				if (rlEmo.getVisibility() == View.VISIBLE) {
					rlEmo.setVisibility(View.GONE);
					KeyboardUtils.showSoftInput(richEditText);
				} else {
					KeyboardUtils.hideSoftInput(this);
					rlEmo.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.iv_topic:
				startActivity(new Intent(this, SelectTopicActivity.class));
				KeyboardUtils.showSoftInput(richEditText);
				break;
			case R.id.tv_circle:
				showCircleSelector();
				break;
		}
	}

	/**
	 * Uploads the picture at index i of adapter.pics as the "file" parameter; i must be in range.
	 * The FileBean list from the reply goes to FileUploadCallback along with i.
	 */
	final void uploadImage(final int i) {
		showLoadingDialog("图片上传中", false);
		String path = adapter.pics.get(i);
		PostRequestBuilder builder = HttpRequest.post("upload");
		builder.param("file", new File(path));
		builder.asList(FileBean.class)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new FileUploadCallback(this, i));
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Sends forum_id, the editor text read again at send time, and imgs as pics, which is empty
	 * when there are no pictures. The reply is parsed as a FileBean list, but PostSubmitCallback
	 * only acts on success or failure.
	 */
	final void submitPost(String imgs) {
		showLoadingDialog("发表中", false);
		String title = richEditText.getRealText().toString();
		PostRequestBuilder builder = HttpRequest.post("circle/posts-save");
		builder.param("forum_id", forumId);
		builder.param("title", title);
		builder.param("pics", imgs);
		builder.asList(FileBean.class)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new PostSubmitCallback(this));
	}
}
