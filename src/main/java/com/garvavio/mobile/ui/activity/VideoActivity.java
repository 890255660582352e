/*
 * Shows one video with its player, author, related videos and comments, and sends like, favorite
 * and comment actions for it. initData reads the id extra, puts a header view in front of the
 * comment list and calls loadDetail, which requests "video-detail" and hands the result to
 * VideoDetailCallback. showDetail fills the header, player and related-video rows, and rewires the
 * CommentLayout buttons on each call. Tapping a related video changes videoId and reloads in the
 * same activity. Like and favorite requests need a login; without one the login screen opens
 * instead.
 */
package com.garvavio.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.CommentAdapter;
import app.ui.base.BaseTitleActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.Video;
import com.garvavio.mobile.bean.VideoDetail;
import com.garvavio.mobile.http.request.GetRequest;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.http.request.PostRequestBuilder;
import com.garvavio.mobile.ui.view.CommentLayout;
import com.bumptech.glide.Glide;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ListUtils;
import com.melnozo.utils.ToastUtils;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class VideoActivity extends BaseTitleActivity implements CommentAdapter.CommentActionListener, UMShareListener {
    RecyclerView recyclerView;
    JzvdStd mVideoView;
    CommentLayout commentLayout;
    CommentAdapter commentAdapter;

    LinearLayout videoContainer;
    ImageView headImage;

    TextView tvTitle;
    TextView tvTime;
    TextView tvName;
    View noCommentView;

    /**
     * Id of the video on screen: set from the intent extra, replaced when a related video is
     * tapped, and read by loadDetail, toggleFavorite and onContentClick.
     */
    private String videoId;

    /**
     * Adapter index of the comment whose like was last toggled; onLikeClick sets it just before
     * the request goes out.
     */
    int commentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.ac_video;
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("视频详情");
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        videoId = getIntent().getStringExtra("id");
        // Without an id there is nothing to load, so the screen closes before any view setup.
        if (TextUtils.isEmpty(videoId)) {
            finish();
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(this, this);

        // Inflated against recyclerView without attaching, so it gets the list's layout params but
        // is only shown once added as the adapter's header.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_video, recyclerView, false);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvTime = headView.findViewById(R.id.tv_time);

        videoContainer = headView.findViewById(R.id.ll_video_item_container);
        headImage = headView.findViewById(R.id.iv_head);
        tvName = headView.findViewById(R.id.tv_name);
        noCommentView = headView.findViewById(R.id.ll_not_comment);
        commentAdapter.addHeader(headView);

        recyclerView.setAdapter(commentAdapter);

        loadDetail();
    }


    void showDetail(VideoDetail detail) {
        // Stops any playing video before the player is set up again, so reloading for a related
        // video does not leave the old one running.
        Jzvd.releaseAllVideos();

        tvTitle.setText(detail.info.title);
        tvTime.setText(detail.info.created_at);

        // liked and favorited are objects that may be null; a null counts as not liked or not
        // favorited.
        commentLayout.setApprise(detail.info.liked != null && detail.info.liked);
        commentLayout.setCollection(detail.info.favorited != null && detail.info.favorited);

        commentLayout.setCommentNum(detail.info.comment_count);
        commentLayout.setAppriseNum(detail.info.like_count);

        commentLayout.getIvCollection().setOnClickListener(v -> toggleFavorite(null));
        // The requested state is the inverse of what the layout shows now; isVideo true sends type
        // "Video" with the current videoId.
        commentLayout.getIvApprise().setOnClickListener(v -> toggleLike(!commentLayout.isApprised(), true, videoId));
        commentLayout.getIvComment().setOnClickListener(v -> {
            // Position 1 is the row after the header; when the adapter holds no comments a toast
            // is shown instead.
            if (commentAdapter.getItems().size() > 0) {
                recyclerView.scrollToPosition(1);
            } else {
                ToastUtils.show("暂无评论");
            }
        });
        // The comment box goes through the same path as tapping a comment, with "0" passed as the
        // comment id.
        commentLayout.getTvComment().setOnClickListener(v -> onContentClick("0"));


        Glide.with(this).load(detail.info.thumb).into(mVideoView.thumbImageView);
        mVideoView.setUp(detail.info.path, "");


        // Without a user the name and avatar are left as they were, which after a reload means the
        // previous video's author.
        if (detail.info.user != null) {
            tvName.setText(detail.info.user.nickname);

            ImageLoader.load(this,
                    detail.info.user.avatarUrl,
                    headImage,
                    R.mipmap.iv_holder,
                    R.mipmap.iv_holder);
        }


        // Cleared first so that reloading for another video replaces the related rows instead of
        // adding to them.
        videoContainer.removeAllViews();

        if (ListUtils.isNotEmpty(detail.video)) {
            for (int i = 0; i < detail.video.size(); i++) {
                Video video = detail.video.get(i);
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_video_2, videoContainer, false);
                ImageView iv = itemView.findViewById(R.id.iv);
                ImageLoader.load(this, video.thumb, iv);

                // These locals shadow the header's tvTitle and tvTime fields and refer to the
                // row's own views.
                TextView tvTitle = itemView.findViewById(R.id.tv_title);
                tvTitle.setText(video.title);

                TextView tvTime = itemView.findViewById(R.id.tv_time);
                tvTime.setText(video.createdAt);

                // The lambda captures this row's video, so each row loads its own id into this
                // activity.
                itemView.setOnClickListener(v -> {
                    videoId = video.id;
                    loadDetail();
                });
                videoContainer.addView(itemView);
            }
        }


        if (ListUtils.isEmpty(detail.comment)) {
            noCommentView.setVisibility(View.VISIBLE);
        } else {
            noCommentView.setVisibility(View.GONE);
        }

        // Set after the hint's visibility, so the header and list match the same comment list.
        commentAdapter.setItems(detail.comment);
    }

    /**
     * bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
     * callback is not run on a finished screen.
     */
    final void loadDetail() {
        GetRequest getRequest = HttpRequest.get("video-detail");
        getRequest.param("id", videoId);

        getRequest.asObject(VideoDetail.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new VideoDetailCallback(this, this));
    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player itself handled back, such as leaving full
        // screen; then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }


    /**
     * Puts the id under the "id" extra that initData reads.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }


    private void toggleFavorite(String tag) {
        if (App.isNotLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // The endpoint follows what the layout shows now: if it shows a favorite,
        // "favorite/cancel" is sent, otherwise "favorite/save".
        PostRequestBuilder requestBuilder = HttpRequest.post(commentLayout.isCollection() ? "favorite/cancel" : "favorite/save");
        requestBuilder.param("id", videoId);
        requestBuilder.param("type", "Video");
        requestBuilder.asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new VideoCollectCallback(this, this));
    }


    /**
     * like is the wanted state. isVideo picks the target type: true for "Video", false for "Comment".
     * Without a login this opens the login screen and sends nothing.
     */
    public void toggleLike(boolean like, boolean isVideo, String id) {
        if (App.isNotLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // With like true the request goes to "like/save"; CommentLikeCallback receives isVideo and
        // like along with the response.
        PostRequestBuilder post = HttpRequest.post(like ? "like/save" : "like/cancel");
        post.param("id", id);
        post.param("type", isVideo ? "Video" : "Comment");
        post.asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommentLikeCallback(this, this, isVideo, like));
    }

    @Override
    public void onContentClick(String id) {
        // Opens CommentActivity for this video with the given comment id and type "Video"; its
        // result goes to VideoActivityResultListener.
        CommentActivity.start(this, videoId, id, "Video",
                new VideoActivityResultListener(this));
    }


    @Override
    public void onLikeClick(int position, String id) {
        // A position outside the current list is ignored, so no request is sent and
        // commentPosition stays unchanged.
        if (position < commentAdapter.getItems().size()) {
            commentPosition = position;
            // Asks for the inverse of the comment's current liked value, with type "Comment" and
            // the comment's id.
            toggleLike(!commentAdapter.getItems().get(position).liked, false, id);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
