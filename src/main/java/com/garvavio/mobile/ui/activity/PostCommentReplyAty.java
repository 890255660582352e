/*
 * Shows either a post or one of its comments as a header above a paged list of replies, with a
 * reply box that can add emoji, topics and @-mentioned users. start() opens it only for a
 * logged-in user and passes the post and an optional comment as parcelable extras. initData reads
 * them back, fills the header, subscribes to the topic and user event buses and loads page 1. The
 * page field is shared by onRefresh, onLoadMore and loadComments, while replyId is set once in
 * initData and used by every sendComment. Network results go to separate callback classes that are
 * handed this activity, and the bus subscriptions are released in onDestroy.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.feed.adapter.ReplyAdapter;
import app.events.SessionUserInfoBus;
import app.events.TopicEventBus;
import app.ui.base.BaseActivity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.CommentSuccessBean;
import com.garvavio.mobile.bean.PostDetailInfoBean;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.http.request.PostRequestBuilder;
import com.garvavio.mobile.http.bean.PostCommentBean;
import com.garvavio.mobile.utils.AtUserParser;
import com.garvavio.mobile.utils.CollectionUtils;
import com.garvavio.mobile.utils.ContentUtils;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.KeyboardUtils;
import com.melnozo.utils.UiUtils;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CircleImageView;
import com.shuyu.textutillib.RichEditText;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the listener for emoji picks, list paging and refresh, and the adapter's like and reply
 * taps, so all of those events come back into this activity.
 */
public class PostCommentReplyAty extends BaseActivity
        implements EmojiconsFragment.OnEmojiconBackspaceClickedListener, EmojiconGridFragment.OnEmojiconClickedListener,
        MyRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        ReplyAdapter.ReplyListener {
    /**
     * mImgExit through mCb_ are filled by PostCommentReplyAty_ViewBinding; raiseNumView,
     * raiseIconView, noneView and allView are found by hand in the header inside initData.
     */
    ImageView mImgExit;
    TextView mTvTitle;
    RecyclerList mRecyclerCommentDetail;
    RelativeLayout rlEmo;
    ImageView ivTo;
    LinearLayout mLinearAll;
    RichEditText richEditText;
    CheckBox mCb_;
    /**
     * Page number sent with comment/list, starting at 1; onRefresh resets it and onLoadMore raises
     * it by one before each request.
     */
    int page = 1;
    TextView raiseNumView;
    ImageView raiseIconView;
    TextView noneView;
    TextView allView;
    ReplyAdapter commentAdapter;
    /**
     * users and topics are handed by reference to richEditText.setModelList in initData as its
     * mention and topic lists.
     */
    List<UserModel> users = new ArrayList<>();
    List<TopicModel> topics = new ArrayList<>();
    /**
     * Backs commentAdapter; it is cleared in initData before the first load.
     */
    ArrayList<PostCommentBean> comments = new ArrayList<>();
    PostDetailInfoBean infoBean;
    PostCommentBean replyBean;
    int replyId;
    private Subscription topicSubscription;
    private Subscription userSubscription;

    /**
     * A logged-out user is sent to LoginActivity instead of this screen. replyBean may be null,
     * which makes the screen show the post and its comments; infoBean is needed in every case
     * because sendComment always sends infoBean.id.
     */
    public static void start(Context context, PostDetailInfoBean infoBean,
            PostCommentBean replyBean) {
        if (App.isNotLoggedIn()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(context, PostCommentReplyAty.class);
        intent.putExtra("infoBean", infoBean);
        intent.putExtra("replyBean", replyBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_post_comment_reply;
    }

    /**
     * Appends the emoji to the end of the real text rather than at the cursor, then places the
     * cursor at text.length(), after the emoji.
     */
    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        String text = richEditText.getRealText() + emojicon.getEmoji();
        richEditText.setText(text);
        richEditText.setSelection(text.length());
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.emojis_backspace).setVisibility(View.GONE);
        UiUtils.setStatusBarColor(this, Color.BLACK);
        // Extras are read under the same keys that start() wrote; replyBean is null when start was
        // given none.
        replyBean = getIntent().getParcelableExtra("replyBean");
        infoBean = getIntent().getParcelableExtra("infoBean");
        // The header shows the post when there is no replyBean, otherwise the comment.
        UserInfo author = replyBean == null ? infoBean.user : replyBean.user;
        richEditText.setModelList(users, topics);
        // Tapping the text box closes the emoji panel so the panel and the keyboard are not shown
        // together.
        richEditText.setOnClickListener(v -> {
            rlEmo.setVisibility(View.GONE);
        });

        mRecyclerCommentDetail.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated without a parent and attached to the list by
        // commentAdapter.addHeader further down; its child views are looked up here.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_reply_head_view, null);
        mRecyclerCommentDetail.setOnLoadMoreListener(this);
        mRecyclerCommentDetail.setOnRefreshListener(this);
        CircleImageView publishImg = headerView.findViewById(R.id.civ_publish);
        TextView publishName = headerView.findViewById(R.id.tv_publishName);
        TextView isFollow = headerView.findViewById(R.id.tv_isFollow);
        RichTextView postContent = headerView.findViewById(R.id.tv_postContent);
        postContent.setTopicColor(0xff5783b8);
        postContent.setAtColor(0xff5783b8);
        TextView publishTime = headerView.findViewById(R.id.tv_time);
        raiseNumView = headerView.findViewById(R.id.tv_raiseNum);
        raiseIconView = headerView.findViewById(R.id.icon_raise);
        noneView = headerView.findViewById(R.id.tv_none);
        allView = headerView.findViewById(R.id.tv_all);
        headerView.findViewById(R.id.linear_raise).setOnClickListener(new PostCommentReplyClickListener(this));
        // The author's profile opens only when someone is logged in and the author is a different
        // user.
        headerView.findViewById(R.id.rl_user).setOnClickListener(v -> {
            if (App.getUserInfo() != null && !author.id.equals(App.getUserInfo().id))
                OtherPeopleActivity.start(this, author.id);
        });
        // The adapter shares the comments list with this activity, so a row position passed to
        // onRaiseClick indexes straight into comments; setting listener routes like and reply taps
        // to this activity.
        commentAdapter = new ReplyAdapter(this, comments);
        commentAdapter.listener = this;
        mRecyclerCommentDetail.setAdapter(commentAdapter);
        commentAdapter.addHeader(headerView);
        String content;
        String imgUrl;
        String time;
        String name;
        boolean is_like;
        // Post case: the title is shown as content, likes come from like_count and the header
        // title reads "评论" (comments). Comment case: the title counts replies, for example 3
        // replies gives "3条回复"; with none, "暂无回复" is shown, tv_none appears and tv_all is hidden.
        if (replyBean == null) {
            content = infoBean.title;
            mTvTitle.setText("评论");
            imgUrl = infoBean.user.avatarUrl;
            time = infoBean.time;
            name = infoBean.user.nickname;
            // The label reads "+关注" (follow) when not followed and "已关注" (followed) when followed;
            // the selected state mirrors followd.
            isFollow.setText(!infoBean.user.followd ? "+关注" : "已关注");
            isFollow.setSelected(infoBean.user.followd);
            raiseNumView.setText(infoBean.like_count + "");
            is_like = infoBean.liked;
        } else {
            time = replyBean.time;
            content = replyBean.content;
            imgUrl = replyBean.user.avatarUrl;
            name = replyBean.user.nickname;
            isFollow.setText(!replyBean.user.followd ? "+关注" : "已关注");
            isFollow.setSelected(replyBean.user.followd);
            raiseNumView.setText(replyBean.likeCount + "");
            is_like = replyBean.liked;
            if (CollectionUtils.isEmpty(replyBean.replies)) {
                mTvTitle.setText("暂无回复");
                noneView.setVisibility(View.VISIBLE);
                allView.setVisibility(View.GONE);
            } else {
                mTvTitle.setText(replyBean.replies.size() + "条回复");
                noneView.setVisibility(View.GONE);
                allView.setVisibility(View.VISIBLE);
            }
        }
        // The follow button is hidden when the header's author is the logged-in user.
        if (App.getUserInfo().id.equals(author.id))
            isFollow.setVisibility(View.GONE);
        else
            isFollow.setVisibility(View.VISIBLE);

        // A liked item shows the red icon with the FF5847 text color; otherwise the plain icon
        // with color_97.
        if (is_like) {
            raiseNumView.setTextColor(getResources().getColor(R.color.FF5847));
            raiseIconView.setImageResource(R.mipmap.icon_raise_red);
        } else {
            raiseNumView.setTextColor(getResources().getColor(R.color.color_97));
            raiseIconView.setImageResource(R.mipmap.icon_raise);
        }
        ImageLoader.load(PostCommentReplyAty.this, imgUrl,
                publishImg, R.mipmap.iv_holder, R.mipmap.iv_holder);
        // Mentions and topics are parsed from the same content string, so RichTextView can color
        // them with the colors set above.
        postContent.setRichText(content, AtUserParser.parseAtUsers(this, content), ContentUtils.parseTopics(this, content));
        publishTime.setText(time);
        publishName.setText(name);
        // Emptied before the first load so the list holds only data from page 1 onward.
        comments.clear();

        ivTo.setOnClickListener(v -> {
            // Opens MoreFollowMenAty with isSeletedMode true; plain startActivity is used, so no
            // activity result comes back here.
            Intent intent = new Intent(this, MoreFollowMenAty.class);
            intent.putExtra("isSeletedMode", true);
            startActivity(intent);
        });
        // Every reply sent from this screen carries this id as reply_id; 0 comments on the post.
        replyId = replyBean == null ? 0 : replyBean.id;
        // Both bus subscriptions observe on the main thread so their callbacks can touch views;
        // they stay active until onDestroy unsubscribes them.
        topicSubscription = TopicEventBus.getInstance()
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostCommentTopicCallback(this));
        userSubscription = SessionUserInfoBus.getInstance()
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostCommentUserCallback(this));
        // Loads page 1, since page starts at 1.
        loadComments();
    }

    @Override
    public void finish() {
        // Dismisses any loading dialog before finishing, then plays the right-out exit animation;
        // this runs for the exit button and for any other finish() call.
        hideLoading();
        super.finish();
        overridePendingTransition(0, R.anim.activity_right_out);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to the first page; handling the result is left to
        // PostCommentListCallback.
        page = 1;
        loadComments();
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting; for example, after pages 1 and 2 have loaded, the next load
        // asks for page 3.
        page++;
        loadComments();
    }

    private void sendComment() {
        // An empty reply box sends nothing.
        if (TextUtils.isEmpty(richEditText.getRealText())) {
            return;
        }
        // Shows a "发表中" (publishing) dialog; finish() hides any loading dialog that is still open.
        showLoadingDialog("发表中", false);
        String content = richEditText.getRealText().toString();
        // reply_id carries replyId (0 for a top-level comment, otherwise the shown comment's id),
        // while id and type always name the post, so a reply to a comment is still saved under the
        // post.
        PostRequestBuilder postRequestBuilder = HttpRequest.post("comment/save")
                .param("reply_id", replyId)
                .param("content", content)
                .param("id", infoBean.id)
                .param("type", "CirclePosts");
        // With the checkbox on, is_sm is 1 and the post's id and forum_id go along as share_id and
        // forum_id; otherwise only is_sm 0 is added.
        if (mCb_.isChecked()) {
            postRequestBuilder = postRequestBuilder.param("is_sm", 1)
                    .param("share_id", infoBean.id)
                    .param("forum_id", infoBean.forum_id);
        } else {
            postRequestBuilder = postRequestBuilder.param("is_sm", 0);
        }
        // bindUntilEvent(DESTROY) ends the request's subscription when the activity is destroyed,
        // so the callback is not reached after that.
        postRequestBuilder.asObject(CommentSuccessBean.class)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PostCommentSuccessCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Both subscriptions are assigned in initData, so this relies on initData having run.
        topicSubscription.unsubscribe();
        userSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Asks for the replies under replyBean.id, typed "Comment", or with no replyBean the comments
     * on the post, typed "CirclePosts"; one page at a time.
     */
    private void loadComments() {
        // page is read when the request is built, so callers set it first, as onRefresh and
        // onLoadMore do.
        HttpRequest.get("comment/list")
                .param("page", page)
                .param("id", replyBean == null ? infoBean.id : replyBean.id)
                .param("type", replyBean == null ? "CirclePosts" : "Comment")
                .asList(PostCommentBean.class)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PostCommentListCallback(this));
    }

    /**
     * The four ids handled here are the views that PostCommentReplyAty_ViewBinding attaches click
     * listeners to.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_exit:
                finish();
                break;
            case R.id.iv_emo:
                // Each press of the emoji button switches the panel between shown and hidden; the
                // keyboard takes the panel's place.
                if (rlEmo.getVisibility() == View.VISIBLE) {
                    rlEmo.setVisibility(View.GONE);
                    KeyboardUtils.showSoftInput(richEditText);
                }

                else {
                    KeyboardUtils.hideSoftInput(richEditText);
                    rlEmo.setVisibility(View.VISIBLE);
                }
                break;
            // Topic picking happens in SelectTopicActivity; the keyboard is closed as that screen
            // opens.
            case R.id.iv_topic:
                startActivity(new Intent(this, SelectTopicActivity.class));
                KeyboardUtils.hideSoftInput(richEditText);
                break;
            case R.id.tv_save:
                sendComment();
                break;
        }
    }

    /**
     * Likes need a logged-in user. A comment row likes the comment at that index in comments; the
     * header likes the comment or the post it shows. isLike picks like/save or like/cancel.
     */
    @Override
    public void onRaiseClick(int position, boolean isComment, boolean isLike) {
        if (App.isNotLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // A row uses comments.get(position).id; the header uses replyBean.id when a comment is
        // shown, else infoBean.id. The type is "Comment" for any comment and "CirclePosts" only
        // for the post header; for example, tapping the header on a post screen sends infoBean.id
        // with type CirclePosts.
        int id = isComment ? comments.get(position).id : replyBean != null ? replyBean.id : infoBean.id;
        PostRequestBuilder postRequestBuilder = HttpRequest.post(
                isLike ? "like/save" : "like/cancel")
                .param("id", id)
                .param("type", isComment || replyBean != null ? "Comment" : "CirclePosts");
        // !isComment tells the callback the header was tapped; isLike and position are passed
        // along with it.
        postRequestBuilder.asObject(String.class)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        new PostCommentLikeCallback(this, this, !isComment, isLike, position));
    }

    @Override
    public void onReplyClick(int position) {
        richEditText.requestFocus();
        KeyboardUtils.showSoftInput(richEditText);
    }
}
