/*
 * Shows one circle post with its paginated comments. initData wires the views, builds the header
 * view and its listeners, then triggerRefresh starts the first load through onRefresh and
 * loadPosts, whose PostDetailCallback receives the result. Like, favorite, follow and comment
 * actions post to the HTTP API, and each subscription is bound until the DESTROY event. detailInfo
 * is the shared post state: follow, post like, favorite and share-on-comment do nothing while it
 * is null. The three event-bus subscriptions opened in initData are ended in onDestroy.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.events.BooleanEventBus;
import app.events.SessionUserInfoBus;
import app.events.TopicEventBus;
import app.feed.adapter.CommentAdapter;
import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.Comment;
import com.garvavio.mobile.bean.PostDetailBean;
import com.garvavio.mobile.bean.PostDetailInfoBean;
import com.garvavio.mobile.bean.PostsBean;
import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.http.request.PostRequestBuilder;
import com.garvavio.mobile.http.bean.PostCommentBean;
import com.garvavio.mobile.ui.view.CommentLayout;
import com.garvavio.mobile.utils.AtUserParser;
import com.garvavio.mobile.utils.CollectionUtils;
import com.garvavio.mobile.utils.ContentUtils;
import com.garvavio.mobile.utils.DensityUtils;
import com.cbman.roundimageview.RoundImageView;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.KeyboardUtils;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.utils.ToastUtils;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CircleImageView;
import com.melnozo.widget.CustomTitlebar;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情页面
 */

public class PostDetailAty extends BaseTitleActivity implements
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        MyRecyclerView.OnLoadMoreListener,
        UMShareListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener,
        io.github.rockerhieu.emojicon.EmojiconGridFragment.OnEmojiconClickedListener,
        CommentAdapter.CommentListener {
    /**
     * Read from the KEY_POST_ID extra in initData and sent as posts_id when loading, and as id
     * when liking the post, favoriting it and commenting on it.
     */
    private String postId;
    /**
     * Page counter starting at 1. onRefresh() resets it to 1 and onLoadMore increments it before each
     * request; PostDetailCallback puts it back when a load-more fails.
     */
    int page = 1;
    /**
     * Assigned by PostDetailAty_ViewBinding, together with mClBottom, viewBg, llEdite, ret,
     * tvSave, cb, ivTopic, ivTo, ivEmo and rlEmo.
     */
    RecyclerList mRlvPostDetailCommend;
    CommentAdapter commentAdapter;
    /**
     * Backing list shared with CommentAdapter; onItemClick and onRaiseClick index it directly with
     * the position the adapter reports.
     */
    ArrayList<PostCommentBean> comments = new ArrayList<>();

    CommentLayout mClBottom;
    /**
     * The header views below are looked up in head_post_detail during initData, not through the
     * view binding.
     */
    TextView followButton;
    CircleImageView avatarView;
    TextView publishTime;
    TextView publisherName;
    RichTextView detailContentView;
    /**
     * 图片容器
     */
    LinearLayout imageContainer;
    /**
     * 赞
     */
    RelativeLayout raiseLayout;
    ImageView apprisedIcon;
    /**
     * 评论数
     */
    TextView commentCountView;
    /**
     * 赞数
     */
    TextView raiseCountView;
    /**
     * 底部的赞按钮
     */
    TextView bottomRaiseView;
    TextView appriseCountView;
    /**
     * Dim backdrop shown together with the edit panel; tapping it closes the panel and the
     * keyboard.
     */
    View viewBg;
    LinearLayout llEdite;
    RichEditText ret;
    TextView tvSave;
    /**
     * 转发
     */
    CheckBox cb;
    ImageView ivTopic;
    ImageView ivTo;
    ImageView ivEmo;
    RelativeLayout rlEmo;

    /**
     * Handed to ret through setModelList in initData, so both lists belong to the editor from then
     * on.
     */
    List<UserModel> userModels = new ArrayList<>();
    List<TopicModel> topicModels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.aty_post_detail;
    }

    @Override
    public void initTitleBar(final CustomTitlebar titlebar) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ret.setModelList(userModels, topicModels);
        llEdite.setClickable(true);
        // The emoji backspace key is hidden, which matches onEmojiconBackspaceClicked doing
        // nothing. The backdrop and edit panel start hidden, and only the bottom bar's comment
        // text opens them.
        findViewById(R.id.emojis_backspace).setVisibility(View.GONE);
        viewBg.setVisibility(View.GONE);
        llEdite.setVisibility(View.GONE);

        // postId stays null if the starting intent carries no such extra.
        postId = getIntent().getStringExtra(KEY_POST_ID);
        mClBottom.findViewById(R.id.fl_apprise).setVisibility(View.GONE);
        bottomRaiseView = mClBottom.getRaiseTvView();
        mRlvPostDetailCommend.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // With a null root the header's own root layout params are ignored; it is attached later
        // through commentAdapter.addHeader.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_post_detail, null);
        avatarView = headView.findViewById(R.id.civ_publishCiv);
        publisherName = headView.findViewById(R.id.tv_publishName);
        publishTime = headView.findViewById(R.id.tv_time);
        followButton = headView.findViewById(R.id.tv_isFollow);
        followButton.setOnClickListener(v -> {
            // Logged-out users are sent to LoginActivity and no follow request is made; nothing is
            // followed before the post has loaded.
            if (App.getUserInfo() == null) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            if (detailInfo != null) followUser(detailInfo.user);
        });
        detailContentView = headView.findViewById(R.id.tv_postContent);
        // Topic spans and @mention spans use the same colour, here and in postContentView.
        detailContentView.setTopicColor(0xFF5783B8);
        detailContentView.setAtColor(0xFF5783B8);
        detailContentView.setSpanTopicCallBackListener(new TopicClickListener(this));
        detailContentView.setSpanAtUserCallBackListener(new PostDetailUserClickListener(this));
        imageContainer = headView.findViewById(R.id.linear_img);
        raiseLayout = headView.findViewById(R.id.rel_raise);
        apprisedIcon = headView.findViewById(R.id.iv_apprised);
        commentCountView = headView.findViewById(R.id.tv_commentNum);
        raiseCountView = headView.findViewById(R.id.tv_raiseNum);
        appriseCountView = headView.findViewById(R.id.tv_apprise_num);
        postLayout = headView.findViewById(R.id.ll_post);
        postImageContainer = headView.findViewById(R.id.ll_imgs);
        postContentView = headView.findViewById(R.id.tv_post);
        // The shared-post block stays hidden until bindPostHeader receives a non-null posts.
        postLayout.setVisibility(View.GONE);
        postContentView.setTopicColor(0xFF5783B8);
        postContentView.setAtColor(0xFF5783B8);
        postContentView.setSpanTopicCallBackListener(new PostDetailSharedTopicClickListener(this));
        postContentView.setSpanAtUserCallBackListener(new PostDetailSharedUserClickListener(this));
        postLayout.setOnClickListener(new PostDetailShareClickListener(this));

        headView.findViewById(R.id.rl_user).setOnClickListener(new PostDetailAuthorClickListener(this));


        commentAdapter = new CommentAdapter(this, comments);
        commentAdapter.listener = this;
        mRlvPostDetailCommend.setAdapter(commentAdapter);
        // Load-more is enabled before the first page arrives.
        mRlvPostDetailCommend.setHasMore(true);
        mRlvPostDetailCommend.setOnLoadMoreListener(this);
        mRlvPostDetailCommend.setOnRefreshListener(this);
        // Starts the first load; the refresh listener set just above receives it.
        mRlvPostDetailCommend.triggerRefresh(); //第一次自动刷新数据

        commentAdapter.addHeader(headView);
        // The bottom bar's favorite icon starts in the not-favorited state.
        mClBottom.setCollection(false);

        // Toggles the post like against the current detailInfo.liked, so only once the post has
        // loaded. isPost true sends type CirclePosts.
        raiseLayout.setOnClickListener(v -> { if (detailInfo != null) setLike(!detailInfo.liked, postId, true); });

        // The same toggle as raiseLayout, reached by tapping the icon itself.
        apprisedIcon.setOnClickListener(v -> { if (detailInfo != null) setLike(!detailInfo.liked, postId, true); });

        mClBottom.getIvComment().setOnClickListener(v -> {
            // With no comments loaded it shows a toast and does not scroll.
            if (comments.size() == 0) {
                ToastUtils.show("暂无评论");
                return;
            }
            // Position 0 holds the header view, so position 1 is the first comment row.
            mRlvPostDetailCommend.getRecyclerView().scrollToPosition(1);
        });
        mClBottom.getIvCollection().setOnClickListener(v -> toggleFavorite());
        // Opening the editor hides the bottom bar, clears the text and unticks the share box, so
        // each comment starts empty and unshared.
        mClBottom.getTvComment().setOnClickListener(v -> {
            mClBottom.setVisibility(View.GONE);
            viewBg.setVisibility(View.VISIBLE);
            llEdite.setVisibility(View.VISIBLE);
            ret.setText("");
            cb.setChecked(false);
            KeyboardUtils.showSoftInput(ret);
        });
        // Closing keeps whatever was typed, but the next open clears it.
        viewBg.setOnClickListener(v -> {
            mClBottom.setVisibility(View.VISIBLE);
            viewBg.setVisibility(View.GONE);
            llEdite.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(ret);
        });
        ivEmo.setOnClickListener(new EmojiToggleClickListener(this));
        // Tapping the text field hides the emoji panel so the keyboard can take its place.
        ret.setOnClickListener(v -> rlEmo.setVisibility(View.GONE));
        ivTopic.setOnClickListener(new SelectTopicClickListener(this));
        // The isSeletedMode key is spelt as it stands and must match what MoreFollowMenAty reads.
        ivTo.setOnClickListener(v -> {
            Intent intent = new Intent(this, MoreFollowMenAty.class);
            intent.putExtra("isSeletedMode", true);
            startActivity(intent);
        });

        // Every bus is observed on the main thread because the actions touch views. Each action
        // holds this activity, so the Subscription is kept for onDestroy.
        topicSubscription = TopicEventBus.getInstance().asObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TopicSelectedAction(this));
        userInfoSubscription = SessionUserInfoBus.getInstance().asObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PostDetailMentionAction(this));
        refreshSubscription = BooleanEventBus.getInstance().asObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PostDetailRefreshAction(this));
        // cb decides sharing. When it is ticked and detailInfo is loaded the post id and forum_id
        // are sent as share fields. Otherwise both stay null and sendComment sends is_sm 0.
        tvSave.setOnClickListener(v -> {
            String id = null, forum_id = null;
            if (!cb.isChecked() || detailInfo == null) {
            } else {
                // String concatenation turns the values into text: an id of 42 and a forum_id of 7
                // reach sendComment as "42" and "7", which yields is_sm 1.
                id = detailInfo.id + "";
                forum_id = detailInfo.forum_id + "";
            }
            sendComment(id, forum_id);
        });
    }


    @Override
    protected void onDestroy() {
        // Ending the three subscriptions stops their actions, which hold this activity, from
        // running after destruction.
        super.onDestroy();
        KeyboardUtils.hideSoftInput(ret);
        topicSubscription.unsubscribe();
        userInfoSubscription.unsubscribe();
        refreshSubscription.unsubscribe();
    }

    /**
     * Null until a load result is stored; every guard that checks detailInfo depends on this.
     */
    PostDetailInfoBean detailInfo;

    /**
     * A refresh always asks for page 1. Otherwise the current page is sent, and onLoadMore has
     * already incremented it: after a refresh the first load-more sends 2. bindUntilEvent stops
     * delivery once the activity reaches DESTROY.
     */
    private void loadPosts(boolean refresh) {
        HttpRequest.get("circle/posts-detail")
                .param("page", refresh ? 1 : page)   //刷新时传进来的是一个boolean
                .param("posts_id", postId)
                .asObject(PostDetailBean.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PostDetailCallback(this, this, refresh));
    }


    private LinearLayout postLayout;
    private RichTextView postContentView;
    /**
     * 动态内容图片容器
     */
    private LinearLayout postImageContainer;
    /**
     * Rebuilds the shared-post block from scratch. Old image views are removed first so repeated
     * calls don't stack them. A null posts hides the block, a post without pictures shows only its
     * title, one picture gets a single 175×210 dp tile, and several pictures get a grid with three
     * tiles per row.
     */
    void bindPostHeader(PostsBean posts) {
        postImageContainer.removeAllViews();
        if (posts == null) {
            postLayout.setVisibility(View.GONE);
            return;
        }
        postLayout.setVisibility(View.VISIBLE);
        // The title is parsed twice, once for @users and once for topics, and both results become
        // clickable spans.
        postContentView.setRichText(posts.title, AtUserParser.parseAtUsers(this, posts.title),
                ContentUtils.parseTopics(this, posts.title));
        if (CollectionUtils.isEmpty(posts.pics)) {             //没有图片,显示文字就OK了
            postImageContainer.setVisibility(View.GONE);
            return;
        }
        postImageContainer.setVisibility(View.VISIBLE);
        if (posts.pics.size() == 1) {
            //当只有一张的时候适配代码如下
            RelativeLayout relativeLayout = new RelativeLayout(this);
            LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(175), DensityUtils.dpToPx(210));
            imageparams.leftMargin = DensityUtils.dpToPx(10);
            relativeLayout.setLayoutParams(imageparams);
            postImageContainer.addView(relativeLayout);
            RoundImageView coverImage = new RoundImageView(this);
            coverImage.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);
            coverImage.setBorderWidth(0);
            coverImage.setRadius(DensityUtils.dpToPx(3));
            coverImage.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dpToPx(175), DensityUtils.dpToPx(210)));
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            relativeLayout.addView(coverImage);
            // The click listener gets the whole posts object; the single picture is index 0.
            relativeLayout.setOnClickListener(new PostPicClickListener(this, posts));
            // The .gif check ignores case, so "A.GIF" also gets the 26×14 dp badge in the tile's
            // bottom-right corner.
            if (posts.pics.get(0).toLowerCase().endsWith(".gif")) {
                ImageView gifMark = new ImageView(this);
                RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(26), DensityUtils.dpToPx(14));
                gifMark.setImageResource(R.mipmap.icon_gif);
                gifParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                gifParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                gifParams.rightMargin = DensityUtils.dpToPx(5);
                gifParams.bottomMargin = DensityUtils.dpToPx(5);
                gifMark.setLayoutParams(gifParams);
                relativeLayout.addView(gifMark);
            }
            //加载图片
            ImageLoader.load(this, posts.pics.get(0), coverImage, R.mipmap.iv_holder, R.mipmap.iv_holder);
        } else {
            // imageLines is the count divided by 3, rounded up: 5 pictures give 5/3+1 = 2 rows,
            // while 6 give exactly 2.
            int imageCount = posts.pics.size();
            //有多少行
            int imageLines;
            if (imageCount % 3 == 0) {
                imageLines = imageCount / 3;
            } else {
                imageLines = imageCount / 3 + 1;
            }
            //如果有多张图片...
            int parentWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(30)) / 3;
            for (int i = 0; i < imageLines; i++) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parentWidth);
                // A 5 dp gap goes under every row except the last, and only when there are more
                // than three pictures.
                rowParams.bottomMargin = posts.pics.size() > 3 && i < imageLines - 1 ? DensityUtils.dpToPx(5) : 0;
                linearLayout.setLayoutParams(rowParams);
                postImageContainer.addView(linearLayout);
                // j runs over this row's slice, from i*3 up to the smaller of (i+1)*3 and the
                // picture count: with 5 pictures, row 1 holds j = 3 and 4.
                for (int j = i * 3; j < ((i + 1) * 3 > posts.pics.size() ? posts.pics.size() : (i + 1) * 3); j++) {
                    RelativeLayout relativeLayout = new RelativeLayout(this);
                    LinearLayout.LayoutParams parentparams = new LinearLayout.LayoutParams(parentWidth, parentWidth);
                    parentparams.leftMargin = DensityUtils.dpToPx(10);
                    // The first column keeps a 10 dp left margin and the other two get 5 dp, which
                    // overrides the default set just above.
                    switch (j % 3) {
                        case 0:
                            parentparams.leftMargin = DensityUtils.dpToPx(10);
                            break;
                        case 1:
                            parentparams.leftMargin = DensityUtils.dpToPx(5);
                            break;
                        case 2:
                            parentparams.leftMargin = DensityUtils.dpToPx(5);
                            break;
                    }
                    relativeLayout.setLayoutParams(parentparams);
                    linearLayout.addView(relativeLayout);
                    RoundImageView coverImage = new RoundImageView(this);
                    coverImage.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);
                    coverImage.setBorderWidth(0);
                    coverImage.setRadius(DensityUtils.dpToPx(3));
                    coverImage.setLayoutParams(new RelativeLayout.LayoutParams(parentWidth, parentWidth));
                    coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    relativeLayout.addView(coverImage);
                    // The absolute index j is passed so the listener knows which picture was
                    // tapped.
                    relativeLayout.setOnClickListener(new PostPicIndexClickListener(this, j, posts));
                    if (posts.pics.get(j).toLowerCase().endsWith(".gif")) {
                        ImageView gifMark = new ImageView(this);
                        RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(26), DensityUtils.dpToPx(14));
                        gifMark.setImageResource(R.mipmap.icon_gif);
                        gifParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        gifParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        gifParams.rightMargin = DensityUtils.dpToPx(5);
                        gifParams.bottomMargin = DensityUtils.dpToPx(5);
                        gifMark.setLayoutParams(gifParams);
                        relativeLayout.addView(gifMark);
                    }
                    //加载图片
                    ImageLoader.load(this, posts.pics.get(j), coverImage, R.mipmap.iv_holder, R.mipmap.iv_holder);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page here keeps load-more counting from 1 after a pull-to-refresh.
        page = 1;
        loadPosts(true);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadPosts(false);
    }

    @Override
    public void onItemClick(int position) {
        // detailInfo is passed as it is, so it is null if a comment is tapped before the post has
        // loaded.
        PostCommentReplyAty.start(this, detailInfo, comments.get(position));
    }

    /**
     * Position of the comment whose like was toggled most recently; only onRaiseClick sets it.
     */
    int selectedPosition;

    @Override
    public void onRaiseClick(int position) {
        selectedPosition = position;
        PostCommentBean item = comments.get(position);
        // Toggles against the comment's own liked flag and sends the comment id as text; isPost
        // false sends type Comment.
        setLike(!item.liked, item.id + "", false);
    }

    /**
     * 对动态点赞或取消赞
     *
     * @param like   请求后是被点赞还是取消赞
     * @param itemId 如果是对评论点赞,itemId就是评论的ID,否则就是动态的ID
     * @param isPost 是否是对动态操作
     */
    public void setLike(boolean like, String itemId, boolean isPost) {
        // Logged-out users are sent to login and no request is made.
        if (App.isNotLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // like true posts to like/save and false to like/cancel, so the caller passes the state it
        // wants, not the current one.
        HttpRequest.post(like ? "like/save" : "like/cancel")
                .param("id", itemId)
                .param("type", isPost ? "CirclePosts" : "Comment")
                .asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PostDetailLikeCallback(this, this, isPost, like));
    }

    /**
     * The only caller has already checked the login and that detailInfo is non-null; the user
     * object is handed to FollowCallback along with the request.
     */
    private void followUser(UserInfo user) {
        HttpRequest.post("user/follow")
                .param("user_id", user.id)
                .asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FollowCallback(this, this, user));
    }


    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // The emoji is always appended at the end of the text, wherever the cursor is, and the
        // cursor is then moved to the end.
        String s = ret.getRealText() + emojicon.getEmoji();
        ret.setText(s);
        ret.setSelection(s.length());
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
    }


    /**
     * Blank text sends nothing and leaves the panel open. reply_id is always "0" here.
     */
    private void sendComment(String share_id, String forumId) {
        String content = ret.getRealText();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        PostRequestBuilder request = HttpRequest.post("comment/save")
                .param("id", postId)
                .param("type", "CirclePosts")
                .param("content", content)
                .param("reply_id", "0");
        // Share fields go out only when both are non-null, with is_sm 1; otherwise is_sm 0 is sent
        // and share_id and forum_id are left out.
        if (share_id != null && forumId != null) {
            request.param("is_sm", 1)
                    .param("share_id", share_id)
                    .param("forum_id", forumId)
                    .asObject(Comment.class)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommentPostCallback(this, this));
        } else {
            request.param("is_sm", 0)
                    .asObject(Comment.class)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CommentPostCallback(this, this));
        }
    }

    /**
     * 收藏/取消收藏
     */
    private void toggleFavorite() {
        // Same login gate as setLike: logged-out users go to login and no request is made.
        if (App.isNotLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // The current favorited flag picks the endpoint, so nothing is sent before detailInfo has
        // loaded.
        if (detailInfo == null) {
            return;
        }
        // favorited true posts to favorite/cancel and false to favorite/save.
        HttpRequest.post(detailInfo.favorited ? "favorite/cancel" : "favorite/save")
                .param("id", postId)
                .param("type", "CirclePosts")
                .asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FavoriteCallback(this, this));

    }


    rx.Subscription topicSubscription;
    rx.Subscription userInfoSubscription;
    private rx.Subscription refreshSubscription;

    /**
     * Extra key written by the two start helpers and read in initData.
     */
    private static final String KEY_POST_ID = "id";

    public static void openRecommend(Context context, PostsRecommendBean recommend) {
    }


    /**
     * The recommend id is converted to text because initData reads the extra with getStringExtra.
     */
    public static void startPostDetailFromRecommend(Context context, PostsRecommendBean recommend) {
        Intent intent = new Intent(context, PostDetailAty.class);
        intent.putExtra(KEY_POST_ID, recommend.id + "");
        context.startActivity(intent);
    }

    public static void startPostDetail(Context context, String id) {
        Intent intent = new Intent(context, PostDetailAty.class);
        intent.putExtra(KEY_POST_ID, id);
        context.startActivity(intent);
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

    public static void startLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Only img_arrow_right is handled; clicks on any other view are ignored.
        if (v.getId() == R.id.img_arrow_right) {
            startActivity(new Intent(this, TopicDetail2Activity.class));
        }
    }
}
