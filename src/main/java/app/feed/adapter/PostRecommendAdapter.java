/*
 * Binds recommended-feed posts to a list row: author name and avatar, time, like and comment
 * counts, like icon, rich text with clickable topics, a picture block, and an optional embedded
 * shared post with its own text and pictures. The host is either a Fragment or an
 * AppCompatActivity, depending on the constructor used, and convert takes its context and
 * navigation targets from whichever one is set. On each bind, picture views are built in code
 * after the containers are cleared. One picture gets a fixed 175x210dp frame; two or more get a
 * three-column grid of square cells. Click handling is split between inline lambdas and the small
 * listener classes in this package, which read the adapter's fields when tapped.
 */
package app.feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.ui.activity.PostDetailAty;
import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.ui.fragment.movents.RecommendMoventsFragment;
import com.garvavio.mobile.utils.CollectionUtils;
import com.garvavio.mobile.utils.AtUserParser;
import com.garvavio.mobile.utils.ContentUtils;
import com.garvavio.mobile.utils.DensityUtils;
import com.garvavio.mobile.utils.IntentKeys;
import com.cbman.roundimageview.RoundImageView;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.widget.CircleImageView;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;

/**
 * Rows use item_movent_recomend_main; items is the data list inherited from HeaderFooterAdapter,
 * and two of the constructors assign it.
 */
public class PostRecommendAdapter extends HeaderFooterAdapter<PostsRecommendBean> {
    // 点赞回调
    public interface ActionListener {
        /**
         * Receives the position passed to convert for the row whose ll_apprise area was tapped;
         * the adapter itself never changes o.liked or like_count.
         */
        void onLikeClicked(int position);
    }
    /**
     * Each constructor sets only one of activity and fragment. Wherever convert or the listeners
     * test them, fragment is checked first and wins if non-null.
     */
    AppCompatActivity activity;
    Fragment fragment;
    /**
     * Public so the host can attach it after construction; LikeClickListener checks it for null on
     * every tap.
     */
    public ActionListener actionListener;
    /**
     * Does not assign items, unlike the other two constructors.
     */
    public PostRecommendAdapter(Fragment fragment) {
        super(R.layout.item_movent_recomend_main);
        this.fragment  = fragment;
    }


    /**
     * The same list object becomes items, so the caller and the adapter share it.
     */
    public PostRecommendAdapter(Fragment fragment, ArrayList<PostsRecommendBean> data) {
        super(R.layout.item_movent_recomend_main);
        this.items = data;
        this.fragment  = fragment;
    }
    /**
     * Activity-hosted variant: with fragment left null, convert uses the activity as its context
     * and every click handler takes its activity branch.
     */
    public PostRecommendAdapter(AppCompatActivity activity, ArrayList<PostsRecommendBean> data) {
        super(R.layout.item_movent_recomend_main);
        this.items = data;
        this.activity  = activity;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int i, final PostsRecommendBean o) {
        // A missing user or nickname shows an empty name instead of failing.
        holder.setText(R.id.tv_userName, o.user != null && o.user.nickname != null ? o.user.nickname : "");
        holder.setText(R.id.tv_time, o.time);
        holder.setText(R.id.tv_forum, "所属板块,待改");
        // Counts are shown as plain numbers via string concatenation, e.g. 1200 shows as "1200"
        // with no abbreviation.
        holder.setText(R.id.tv_raiseNum, "" + o.like_count);
        holder.setText(R.id.tv_commentNum, "" + o.comment_count);
        CircleImageView iv_userImg = holder.getView(R.id.iv_userImg);
        if (o.user != null) {
            ImageLoader.load(holder.itemView.getContext(), o.user.avatarUrl, iv_userImg);
        } else {
            ImageLoader.load(holder.itemView.getContext(), null, iv_userImg);
        }
        ImageView iv_apprise = holder.getView(R.id.iv_apprise);
        // The icon is chosen from o.liked on every bind, so a recycled row does not keep the
        // previous post's state.
        iv_apprise.setImageResource(o.liked ? R.mipmap.icon_zan_2 : R.mipmap.zan_2);
        LinearLayout ll_pic = holder.getView(R.id.ll_pic);//最外层图片容器
        // Rows are recycled, so pictures added by an earlier bind are removed before this post's
        // pictures go in; without this they would pile up.
        ll_pic.removeAllViews();
        Context context;
        // Colors and topic navigation use fragment.getContext() when a fragment is set, otherwise the
        // activity itself, which can start the topic screen.
        if (fragment != null) {
            context = fragment.getContext();
        } else {
            context = activity;

        }
        // Colors and span callbacks are set on every bind. Topic taps open TopicDetail2Activity
        // with the topic name; at-user taps do nothing.
        RichTextView tv_content = ((RichTextView) holder.getView(R.id.tv_content));
        tv_content.setTextColor(context.getResources().getColor(R.color.color_1D));
        tv_content.setTopicColor(context.getResources().getColor(R.color._5783B8));
        tv_content.setAtColor(context.getResources().getColor(R.color._5783B8));
        tv_content.setSpanTopicCallBackListener((v, topicModel) -> {
            Intent intent = new Intent(context, TopicDetail2Activity.class);
            intent.putExtra(IntentKeys.TOPIC_NAME, topicModel.getTopicName());
            context.startActivity(intent);
        });
        tv_content.setSpanAtUserCallBackListener((v, uid) -> {
            //禁止跳转
        });
        // Taps on the text open the same post detail as the row tap below, through
        // PostClickListener.
        tv_content.setOnClickListener(new PostClickListener(this, o));
        // Both lists come from o.title, the same string handed to tv_content.setRichText, so spans match the
        // shown text.
        ArrayList<TopicModel> topicList = ContentUtils.parseTopics(context, o.title);
        ArrayList<UserModel> atUserList = AtUserParser.parseAtUsers(context, o.title);
        tv_content.setRichText(o.title, atUserList, topicList);
        // When CollectionUtils.isEmpty reports no pictures, the whole picture block is hidden.
        if (CollectionUtils.isEmpty(o.pics)) {
            ll_pic.setVisibility(View.GONE);
        } else {
            ll_pic.setVisibility(View.VISIBLE);
            // One picture: a fixed 175x210dp frame with a 10dp left margin holds a rounded,
            // center-cropped image, and a tap previews from index 0.
            if (o.pics.size() == 1) {
                RelativeLayout rl_frame = new RelativeLayout(holder.itemView.getContext());
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DensityUtils.dpToPx(175f), DensityUtils.dpToPx(210f));
                layoutParams2.leftMargin = DensityUtils.dpToPx(10f);
                rl_frame.setLayoutParams(layoutParams2);

                ll_pic.addView(rl_frame);//放空布局  用来放图片


                RoundImageView rv_onlyPic = new RoundImageView(holder.itemView.getContext());
                rv_onlyPic.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);//圆角
                rv_onlyPic.setBorderWidth(0f);
                rv_onlyPic.setRadius(DensityUtils.dpToPx(3f));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(175f), DensityUtils.dpToPx(210f));
                rv_onlyPic.setLayoutParams(layoutParams);
                rv_onlyPic.setScaleType(ImageView.ScaleType.CENTER_CROP);//剧中裁剪

                rl_frame.addView(rv_onlyPic);//图片
                rl_frame.setOnClickListener(new SinglePicClickListener(this, holder, o));
                // Lower-casing first makes the suffix test case-insensitive, so a.gif and A.GIF
                // both get the 26x14dp GIF badge, placed 5dp in from the bottom-right corner.
                if (o.pics.get(0).toLowerCase().endsWith(".gif")) {
                    ImageView iv_gif = new ImageView(holder.itemView.getContext());
                    RelativeLayout.LayoutParams layoutParams_ = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(26f), DensityUtils.dpToPx(14f));
                    iv_gif.setImageResource(R.mipmap.icon_gif);
                    layoutParams_.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams_.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams_.rightMargin = DensityUtils.dpToPx(5f);
                    layoutParams_.bottomMargin = DensityUtils.dpToPx(5f);
                    iv_gif.setLayoutParams(layoutParams_);

                    rl_frame.addView(iv_gif);
                }

                ImageLoader.load(context, o.pics.get(0), rv_onlyPic, R.mipmap.iv_holder, R.mipmap.iv_holder);

            } else {

                // row is the ceiling of size/3: 5 pictures give 5/3 = 1 plus 1 for the remainder,
                // so 2 rows; 6 pictures give exactly 2.
                int row;//多张图片的行数
                if (o.pics.size() % 3 == 0) {//整除
                    row = o.pics.size() / 3;
                } else {
                    row = (o.pics.size() / 3) + 1;
                }
                // Cell side in pixels: with a 1080 px screen and dpToPx(30f) = 90, (1080 - 90) / 3
                // = 330 px. Each row is that tall as well, so the cells are square.
                int rvWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(30f)) / 3;//(屏幕宽度-30dp)/三列


                for (int rowIndex = 0; rowIndex < row; rowIndex++) {//循环创建容纳图片的行布局
                    LinearLayout ll_row = new LinearLayout(holder.itemView.getContext());
                    ll_row.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rvWidth);
                    // 如果有四张及以上，则行间隔显示
                    layoutParams2.bottomMargin = (o.pics.size() > 3 && rowIndex < row - 1) ? DensityUtils.dpToPx(5f) : 0;
                    ll_row.setLayoutParams(layoutParams2);

                    ll_pic.addView(ll_row);//行布局
                    // end is the smaller of size and (rowIndex + 1) * 3: for 5 pictures, row 0
                    // covers indices 0-2 and row 1 covers 3-4.
                    int end = (o.pics.size() > ((rowIndex + 1) * 3)) ? ((rowIndex + 1) * 3) : o.pics.size();//每行图片结束的位置
                    for (int picIndex = rowIndex * 3; picIndex < end; picIndex++) {//循环添加控件到行布局

                        RelativeLayout rl_frame = new RelativeLayout(holder.itemView.getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rvWidth, rvWidth);
                        layoutParams.leftMargin = DensityUtils.dpToPx(10f);
                        // The column comes from the index in the whole list. Column 0 gets 10dp
                        // and columns 1 and 2 get 5dp, so a full row's left margins total 20dp of
                        // the 30dp taken off the screen width.
                        switch (picIndex % 3) {//判断图片所在的列来设置左边距
                            case 0:
                                layoutParams.leftMargin = DensityUtils.dpToPx(10f);
                                break;
                            case 1:
                            case 2:
                                layoutParams.leftMargin = DensityUtils.dpToPx(5f);
                                break;
                        }
                        rl_frame.setLayoutParams(layoutParams);
                        ll_row.addView(rl_frame);//放空布局  用来放图片


                        RoundImageView round_rect = new RoundImageView(holder.itemView.getContext());
                        round_rect.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);//圆角
                        round_rect.setBorderWidth(0f);
                        round_rect.setRadius(DensityUtils.dpToPx(3f));
                        RelativeLayout.LayoutParams layoutParams_ = new RelativeLayout.LayoutParams(rvWidth, rvWidth);
                        round_rect.setLayoutParams(layoutParams_);
                        round_rect.setScaleType(ImageView.ScaleType.CENTER_CROP);//剧中裁剪
                        rl_frame.addView(round_rect);//图片

                        // picIndex is the index in o.pics, not within the row, so the preview opens on
                        // the tapped picture.
                        rl_frame.setOnClickListener(new GridPicClickListener(this, holder, picIndex, o));
                        if (o.pics.get(picIndex).toLowerCase().endsWith(".gif")) {
                            ImageView iv_gif = new ImageView(holder.itemView.getContext());
                            RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(26f), DensityUtils.dpToPx(14f));
                            iv_gif.setImageResource(R.mipmap.icon_gif);
                            gifParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            gifParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            gifParams.rightMargin = DensityUtils.dpToPx(5f);
                            gifParams.bottomMargin = DensityUtils.dpToPx(5f);
                            iv_gif.setLayoutParams(gifParams);

                            rl_frame.addView(iv_gif);
                        }

                        ImageLoader.load(context, o.pics.get(picIndex), round_rect, R.mipmap.iv_holder, R.mipmap.iv_holder);
                    }
                }
            }
        }
        // Loads the avatar with iv_holder for both drawable arguments; a missing user or URL
        // becomes an empty string here rather than null.
        ImageLoader.load(context, o.user == null || o.user.avatarUrl == null ? "" : o.user.avatarUrl, iv_userImg, R.mipmap.iv_holder, R.mipmap.iv_holder);




        // Tapping elsewhere in the row opens post detail, with the fragment's context when a
        // fragment is set and the activity otherwise.
        holder.itemView.setOnClickListener((view) -> {
            if (fragment != null) {
                PostDetailAty.startPostDetail(fragment.getContext(), o.id + "");
            } else {
                PostDetailAty.startPostDetail(activity, o.id + "");

            }
        });// 帖子详情
        // Like count tap. In a fragment host only a RecommendMoventsFragment reacts: it calls
        // onLikeCountClick when logged in and openLogin otherwise. In an activity host, logged-in
        // users go to PostDetailAty.openRecommend and others to PostDetailAty.startLogin.
        holder.getView(R.id.tv_raiseNum).setOnClickListener(v -> {
            if (fragment != null) {
                if (App.isLoggedIn()) {
                    if (fragment instanceof RecommendMoventsFragment) {
                        ((RecommendMoventsFragment) fragment).onLikeCountClick(o);
                    }
                } else {
                    if (fragment instanceof RecommendMoventsFragment) {
                        RecommendMoventsFragment.openLogin(fragment.getContext());

                    }

                }
            } else {
                if (App.isLoggedIn()) {
                    PostDetailAty.openRecommend(activity, o);
                } else {
                    PostDetailAty.startLogin(activity);
                }
            }

        });//点击赞按钮
        // Comment count tap uses the same login gate. Logged-in users open
        // startPostDetailFromRecommend with the whole bean, and in a fragment host only a
        // RecommendMoventsFragment reacts at all.
        holder.getView(R.id.tv_commentNum).setOnClickListener(v -> {
            if (fragment != null) {
                if (App.isLoggedIn()) {
                    if (fragment instanceof RecommendMoventsFragment) {
                        PostDetailAty.startPostDetailFromRecommend(fragment.getContext(), o);
                    }

                } else {
                    if (fragment instanceof RecommendMoventsFragment) {
                        RecommendMoventsFragment.openLogin(fragment.getContext());

                    }
                }
            } else {
                if (App.isLoggedIn()) {
                    PostDetailAty.startPostDetailFromRecommend(activity, o);
                } else {
                    PostDetailAty.startLogin(activity);
                }
            }

        });//点击评论按钮

        // The nickname area opens the author's profile only when the post has a user id; see
        // UserNickClickListener.
        holder.getView(R.id.ll_nick).setOnClickListener(new UserNickClickListener(this, o, holder));

        // 点赞按钮事件
        holder.getView(R.id.ll_apprise).setOnClickListener(new LikeClickListener(this, i));
        // The embedded shared post uses its own views (ll_post, tv_post and ll_imgs), styled like
        // the main content.
        LinearLayout ll_post = holder.getView(R.id.ll_post);
        RichTextView tv_post = holder.getView(R.id.tv_post);
        tv_post.setTextColor(context.getResources().getColor(R.color.color_1D));
        tv_post.setTopicColor(context.getResources().getColor(R.color._5783B8));
        tv_post.setAtColor(context.getResources().getColor(R.color._5783B8));
        tv_post.setSpanTopicCallBackListener((v, topicModel) -> {
            Intent intent = new Intent(context, TopicDetail2Activity.class);
            intent.putExtra(IntentKeys.TOPIC_NAME, topicModel.getTopicName());
            context.startActivity(intent);
        });
        // At-user taps in the shared text are ignored by RecommendEmptyUserListener, the same as
        // tv_content's empty lambda.
        tv_post.setSpanAtUserCallBackListener(new RecommendEmptyUserListener(this));
        LinearLayout ll_imgs = holder.getView(R.id.ll_imgs);
        // Cleared on every bind, even when the share block ends up hidden, so a recycled row's
        // shared pictures do not carry over.
        ll_imgs.removeAllViews();
        if (o.share == null) {
            ll_post.setVisibility(View.GONE);
        } else {
            // The shared post's tap opens its own detail through context, so with a fragment host
            // this goes through fragment.getContext().
            ll_post.setOnClickListener((view) -> {
                PostDetailAty.startPostDetail(context, o.share.id + "");
            });// 帖子详情
            ll_post.setVisibility(View.VISIBLE);

            // Parsed from o.share.title, the same string passed to tv_post.setRichText.
            ArrayList<TopicModel> share_topicList = ContentUtils.parseTopics(context, o.share.title);
            ArrayList<UserModel> share_atUserList = AtUserParser.parseAtUsers(context, o.share.title);
            tv_post.setRichText(o.share.title, share_atUserList, share_topicList);

            if (CollectionUtils.isEmpty(o.share.pics)) {
                ll_imgs.setVisibility(View.GONE);
            } else {
                ll_imgs.setVisibility(View.VISIBLE);
                // Same single-picture layout as the main block, with SharePicClickListener
                // previewing o.share.pics from index 0.
                if (o.share.pics.size() == 1) {
                    RelativeLayout rl_frame = new RelativeLayout(holder.itemView.getContext());
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DensityUtils.dpToPx(175f), DensityUtils.dpToPx(210f));
                    layoutParams2.leftMargin = DensityUtils.dpToPx(10f);
                    rl_frame.setLayoutParams(layoutParams2);

                    ll_imgs.addView(rl_frame);//放空布局  用来放图片


                    RoundImageView rv_onlyPic = new RoundImageView(holder.itemView.getContext());
                    rv_onlyPic.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);//圆角
                    rv_onlyPic.setBorderWidth(0f);
                    rv_onlyPic.setRadius(DensityUtils.dpToPx(3f));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(175f), DensityUtils.dpToPx(210f));
                    rv_onlyPic.setLayoutParams(layoutParams);
                    rv_onlyPic.setScaleType(ImageView.ScaleType.CENTER_CROP);//剧中裁剪

                    rl_frame.addView(rv_onlyPic);//图片
                    rl_frame.setOnClickListener(new SharePicClickListener(this, holder, o));
                    if (o.share.pics.get(0).toLowerCase().endsWith(".gif")) {
                        ImageView iv_gif = new ImageView(holder.itemView.getContext());
                        RelativeLayout.LayoutParams layoutParams_ = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(26f), DensityUtils.dpToPx(14f));
                        iv_gif.setImageResource(R.mipmap.icon_gif);
                        layoutParams_.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams_.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams_.rightMargin = DensityUtils.dpToPx(5f);
                        layoutParams_.bottomMargin = DensityUtils.dpToPx(5f);
                        iv_gif.setLayoutParams(layoutParams_);

                        rl_frame.addView(iv_gif);
                    }

                    ImageLoader.load(context, o.share.pics.get(0), rv_onlyPic, R.mipmap.iv_holder, R.mipmap.iv_holder);

                } else {

                    // Same ceiling division as the main grid: 4 shared pictures give 4/3 = 1 plus
                    // 1, so 2 rows holding 3 and 1 pictures.
                    int row;//多张图片的行数
                    if (o.share.pics.size() % 3 == 0) {//整除
                        row = o.share.pics.size() / 3;
                    } else {
                        row = (o.share.pics.size() / 3) + 1;
                    }
                    // Computed from the screen width by the same formula, so both grids have the
                    // same cell size.
                    int rvWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(30f)) / 3;//(屏幕宽度-30dp)/三列


                    for (int rowIndex = 0; rowIndex < row; rowIndex++) {//循环创建容纳图片的行布局
                        LinearLayout ll_row = new LinearLayout(holder.itemView.getContext());
                        ll_row.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rvWidth);
                        // 如果有四张及以上，则行间隔显示
                        layoutParams2.bottomMargin = (o.share.pics.size() > 3 && rowIndex < row - 1) ? DensityUtils.dpToPx(5f) : 0;
                        ll_row.setLayoutParams(layoutParams2);

                        ll_imgs.addView(ll_row);//行布局
                        // Clamps the last row: for 4 shared pictures, row 1 runs from index 3 up
                        // to end 4.
                        int end = (o.share.pics.size() > ((rowIndex + 1) * 3)) ? ((rowIndex + 1) * 3) : o.share.pics.size();//每行图片结束的位置
                        for (int picIndex = rowIndex * 3; picIndex < end; picIndex++) {//循环添加控件到行布局

                            RelativeLayout rl_frame = new RelativeLayout(holder.itemView.getContext());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rvWidth, rvWidth);
                            layoutParams.leftMargin = DensityUtils.dpToPx(10f);
                            switch (picIndex % 3) {//判断图片所在的列来设置左边距
                                case 0:
                                    layoutParams.leftMargin = DensityUtils.dpToPx(10f);
                                    break;
                                case 1:
                                case 2:
                                    layoutParams.leftMargin = DensityUtils.dpToPx(5f);
                                    break;
                            }
                            rl_frame.setLayoutParams(layoutParams);
                            ll_row.addView(rl_frame);//放空布局  用来放图片


                            RoundImageView round_rect = new RoundImageView(holder.itemView.getContext());
                            round_rect.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);//圆角
                            round_rect.setBorderWidth(0f);
                            round_rect.setRadius(DensityUtils.dpToPx(3f));
                            RelativeLayout.LayoutParams layoutParams_ = new RelativeLayout.LayoutParams(rvWidth, rvWidth);
                            round_rect.setLayoutParams(layoutParams_);
                            round_rect.setScaleType(ImageView.ScaleType.CENTER_CROP);//剧中裁剪
                            rl_frame.addView(round_rect);//图片

                            // picIndex indexes o.share.pics, so the preview opens on the tapped shared
                            // picture.
                            rl_frame.setOnClickListener(new ShareGridPicClickListener(this, holder, picIndex, o));
                            if (o.share.pics.get(picIndex).toLowerCase().endsWith(".gif")) {
                                ImageView iv_gif = new ImageView(holder.itemView.getContext());
                                RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(26f), DensityUtils.dpToPx(14f));
                                iv_gif.setImageResource(R.mipmap.icon_gif);
                                gifParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                gifParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                gifParams.rightMargin = DensityUtils.dpToPx(5f);
                                gifParams.bottomMargin = DensityUtils.dpToPx(5f);
                                iv_gif.setLayoutParams(gifParams);

                                rl_frame.addView(iv_gif);
                            }

                            ImageLoader.load(context, o.share.pics.get(picIndex), round_rect, R.mipmap.iv_holder, R.mipmap.iv_holder);
                        }
                    }
                }
            }
        }
    }
}
