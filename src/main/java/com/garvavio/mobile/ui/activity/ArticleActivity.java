/*
 * Screen for one article. It reads the article id from its intent and builds a comment list whose
 * header holds the article body, schedules, team and player pages and related videos. It then
 * requests "article-detail". The bottom CommentLayout sends like and favourite requests, but only
 * for a logged-in user. Comment taps open CommentActivity, and a like on a comment records its
 * position before the request.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.list.adapter.ArticleScheduleAdapter;
import app.list.adapter.CommentAdapter;
import app.list.adapter.VideoAdapter;
import app.ui.base.BaseTitleActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.ArticleBean;
import com.garvavio.mobile.bean.ArticleDetail;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.view.CommentLayout;
import com.melnozo.utils.ListUtils;
import com.melnozo.utils.ToastUtils;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import pager.adapters.ProfilePagerAdapter;

/**
 * Article detail: the article with its schedules, teams and players, related videos and comments,
 * and the bottom bar to like, favourite and comment.
 */
public class ArticleActivity extends BaseTitleActivity implements CommentAdapter.CommentActionListener {
    /**
     * Created in initData after the id check. recyclerView shows the comments with the article
     * header as its first row.
     */
    RecyclerView recyclerView;
    CommentLayout commentLayout;
    CommentAdapter adapter;
    /**
     * The comment whose like is being sent.
     */
    int position;

    /**
     * Header views, found inside the inflated head_article layout rather than in the activity
     * layout.
     */
    TextView tvTitle;
    TextView tvTime;
    ImageView ivThumb;
    TextView tvContent;
    RecyclerView scheduleList;
    ViewPager profilePager;
    RecyclerView videoList;
    View noCommentView;

    /**
     * Set from the "id" extra. It is used by the article request, the favourite request, article
     * likes and comment screens.
     */
    private String articleId;

    /**
     * Stores the id under the "id" key, which initData reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_article;
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("文章详情");
    }

    /**
     * Without a non-empty "id" extra there is nothing to load, so the activity closes.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        articleId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(articleId)) {
            finish();
            return;
        }
        recyclerView = findViewById(R.id.recycler_view);
        commentLayout = findViewById(R.id.comment_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentAdapter(this, this);

        // The header is inflated against recyclerView but not attached to it, so it gets its
        // layout params from the list while the adapter places it as a header.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_article, recyclerView, false);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvTime = headView.findViewById(R.id.tv_time);
        ivThumb = headView.findViewById(R.id.iv);
        tvContent = headView.findViewById(R.id.tv_content);
        scheduleList = headView.findViewById(R.id.recycler_schedule);
        scheduleList.setLayoutManager(new LinearLayoutManager(this));
        profilePager = headView.findViewById(R.id.view_pager);
        videoList = headView.findViewById(R.id.recycler_video);
        videoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        noCommentView = headView.findViewById(R.id.ll_not_comment);
        // The header is added before the adapter is set, so it is in place from the first layout.
        adapter.addHeader(headView);
        recyclerView.setAdapter(adapter);

        // Asks for the opposite of the current like state, so each tap flips it.
        commentLayout.getIvApprise().setOnClickListener(v -> toggleLike(!commentLayout.isApprised(), true, articleId));
        commentLayout.getIvCollection().setOnClickListener(v -> toggleFavorite());
        commentLayout.getIvComment().setOnClickListener(v -> {
            if (adapter.getDataCount() > 0) {
                // Position 0 is the header, so position 1 is the first comment.
                recyclerView.scrollToPosition(1);
            } else {
                ToastUtils.show("暂无评论");
            }
        });
        // Goes down the same path as a comment tap, but passes "0" as the id.
        commentLayout.getTvComment().setOnClickListener(v -> onContentClick("0"));

        // Called last, once every view that bindArticle writes to exists.
        loadArticle();
    }

    /**
     * The result goes to ArticleDetailCallback until the activity is destroyed.
     */
    final void loadArticle() {
        HttpRequest.get("article-detail").param("id", articleId)
                .asObject(ArticleBean.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ArticleDetailCallback(this, this));
    }

    void bindArticle(ArticleBean bean) {
        // bean.info is dereferenced at once, so the response must carry it.
        ArticleDetail info = bean.info;
        tvTitle.setText(info.title);
        tvTime.setText(info.createdAt);
        ArticleImageLoadListener imageLoadListener = new ArticleImageLoadListener(this);
        // Both callbacks return false, so Glide still shows the image or handles the failure
        // itself. On success, imageLoadListener also gets the image URL and ivThumb.
        Glide.with(this).load(info.thumb).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageLoadListener.onLoadingComplete(info.thumb, ivThumb);
                return false;
            }
        }).into(ivThumb);
        // The content is rendered as styled text, not shown as raw tags.
        tvContent.setText(Html.fromHtml(info.content));
        commentLayout.setCommentNum(info.commentCount);
        commentLayout.setAppriseNum(info.likeCount);

        scheduleList.setAdapter(new ArticleScheduleAdapter(this, bean.schedule));

        // Teams first, then players, one page each.
        List profiles = new ArrayList();
        if (bean.team != null) {
            profiles.addAll(bean.team);
        }
        if (bean.player != null) {
            profiles.addAll(bean.player);
        }
        profilePager.setAdapter(new ProfilePagerAdapter(profiles));
        // Example: two teams and a null player list give two pages and a visible pager. Both lists
        // null or empty hide the pager.
        profilePager.setVisibility(profiles.isEmpty() ? View.GONE : View.VISIBLE);

        VideoAdapter videoAdapter = new VideoAdapter(bean.video);
        // The position in the adapter indexes bean.video to get the id of the video to open.
        videoAdapter.setItemClickListener((view, holder, pos) -> VideoActivity.start(this, bean.video.get(pos).id));
        videoList.setAdapter(videoAdapter);

        // The "no comments" view shows exactly when ListUtils.isEmpty reports the comment list
        // empty.
        noCommentView.setVisibility(ListUtils.isEmpty(bean.comment) ? View.VISIBLE : View.GONE);
        adapter.setItems(bean.comment);
    }

    /**
     * A user who is not logged in is sent to LoginActivity and no request is made. Otherwise the
     * endpoint follows the current state: an article already collected is cancelled, otherwise it
     * is saved, always with type "Article".
     */
    private void toggleFavorite() {
        if (App.isNotLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        HttpRequest.post(commentLayout.isCollection() ? "favorite/cancel" : "favorite/save")
                .param("id", articleId).param("type", "Article")
                .asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ArticleCollectSubscriber(this, this));
    }

    /**
     * like is the wanted state; isArticle picks the type "Article", otherwise "Comment".
     */
    private void toggleLike(boolean like, boolean isArticle, String id) {
        // A user who is not logged in is sent to LoginActivity and no request is made.
        if (App.isNotLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The endpoint follows the wanted state. The subscriber also gets isArticle and like.
        HttpRequest.post(like ? "like/save" : "like/cancel")
                .param("id", id).param("type", isArticle ? "Article" : "Comment")
                .asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ArticleLikeSubscriber(this, this, isArticle, like));
    }

    @Override
    public void onContentClick(String id) {
        // Passes the article id, the tapped comment id, the type "Article" and an
        // ArticleResultCallback bound to this activity.
        CommentActivity.start(this, articleId, id, "Article", new ArticleResultCallback(this));
    }

    @Override
    public void onLikeClick(int position, String id) {
        // Positions at or beyond the item count are ignored. Otherwise the position is stored in
        // the field before the request starts, and the comment's liked flag is negated to give the
        // wanted state.
        if (position < adapter.getItems().size()) {
            this.position = position;
            toggleLike(!adapter.getItems().get(position).liked, false, id);
        }
    }
}
