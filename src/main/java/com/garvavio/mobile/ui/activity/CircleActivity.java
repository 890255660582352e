/*
 * Shows one circle's page. A header carries the background, logo, counts, follower avatars, top
 * posts and filter controls, and a paged list of posts follows it. initData sizes the bar and
 * header around the status bar, wires both adapters and sends the first loadPosts. Each request is
 * built from the page number, the all-or-best radio choice and the order label, and
 * CircleDataCallback receives the result. Refresh, a filter change and an order choice all restart
 * at page 1, while load-more moves to the next page. Like taps go through setPostLiked, which
 * opens the login screen instead when no user is signed in.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.feed.adapter.PostRecommendAdapter;
import app.feed.adapter.TopPostsAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.CircleBean;
import com.garvavio.mobile.bean.CircleInfoBean;
import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.utils.DensityUtils;
import com.cbman.roundimageview.RoundImageView;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.utils.UiUtils;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CircleImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class CircleActivity extends BaseActivity implements View.OnClickListener, MyRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener, PostRecommendAdapter.ActionListener {
    TextView tvFollow;
    ImageView ivMore;
    View view;
    ImageView mIvBack;
    LinearLayout mLlbar;
    TextView mTvTitle;
    RecyclerList rv;

    /**
     * 1-based page index sent with each request, reset to 1 by onRefresh.
     */
    int page = 1;
    private int forumId = 0;

    TextView tvPostNum, tvFans, tvIntroduce;
    CircleImageView ivLogo;
    ImageView bgImage;
    private RadioGroup orderGroup;
    private TextView orderText;
    LinearLayout userLayout;
    RelativeLayout topLayout;
    /**
     * listHeight is the header height below the title bar, set in initData.
     */
    int listHeight, scrollOffset;


    /**
     * showCircleInfo reads this list to build the avatar row, so it must be filled before that
     * call.
     */
    public ArrayList<UserInfo> followerUsers = new ArrayList<>();

    //top帖子列表
    public ArrayList<PostsRecommendBean> topPosts = new ArrayList<>();
    TopPostsAdapter topAdapter;
    //推荐帖子列表
    public ArrayList<PostsRecommendBean> posts = new ArrayList<>();
    PostRecommendAdapter postAdapter;

    /**
     * Returns false, and initData sizes a spacer view to the status bar height so the bar sits
     * below it.
     */
    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_movents_recomend_top_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Every view used here comes from CircleActivity_ViewBinding, so binding must already have
        // run.
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setTextSize(15);
        // A missing "id" extra gives forumId 0, and that 0 is still sent as the id.
        forumId = getIntent().getIntExtra("id", 0);
        ivMore.setVisibility(View.GONE);
        tvFollow.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = UiUtils.getStatusBarHeight(this);
        view.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mLlbar.getLayoutParams();
        // Bar height is the status bar plus 48dp, e.g. 72px + 144px = 216px at 3x density.
        layoutParams1.height = layoutParams.height + DensityUtils.dpToPx(48);
        mLlbar.setLayoutParams(layoutParams1);

        mIvBack.setImageResource(R.mipmap.icon_back_white);
        // This replaces the click listener that the binding attached to the same view.
        mIvBack.setOnClickListener(view1 -> finish());


        View header = LayoutInflater.from(this).inflate(R.layout.head_recommend_top_detail, null);
        topLayout = header.findViewById(R.id.rl_top);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        // Worked example at 3x density with a 72px status bar: the header is 72 + 600 = 672px, and
        // listHeight = 672 - 72 - 144 = 456px, the 200dp header less the 48dp bar.
        lp.height = layoutParams.height + DensityUtils.dpToPx(200);
        listHeight = lp.height - UiUtils.getStatusBarHeight(this) - DensityUtils.dpToPx(48);
        topLayout.setLayoutParams(lp);
        bgImage = header.findViewById(R.id.iv_bg);
        ivLogo = header.findViewById(R.id.civ_title);
        tvIntroduce = header.findViewById(R.id.tv_introduce);
        tvFans = header.findViewById(R.id.tv_fans);
        tvPostNum = header.findViewById(R.id.tv_postNum);

        userLayout = header.findViewById(R.id.ll_user);
        LinearLayout topPostLayout = header.findViewById(R.id.linear_topPost);
        RecyclerView rvTopPost = header.findViewById(R.id.rv_topSet);
        topAdapter = new TopPostsAdapter(this, topPosts);
        rvTopPost.setLayoutManager(new LinearLayoutManager(this));
        rvTopPost.setAdapter(topAdapter);
        orderGroup = header.findViewById(R.id.rg_select);
        View splitView = header.findViewById(R.id.view);
        orderGroup.setOnCheckedChangeListener(this);
        orderText = header.findViewById(R.id.tv_selectOrder);
        // The order label doubles as the sort state: the popup rewrites it and loadPosts reads it
        // back.
        orderText.setOnClickListener(view -> showOrderPopup(splitView));
        postAdapter = new PostRecommendAdapter(this, posts);
        postAdapter.actionListener = this;
        // The header becomes the first item of postAdapter, so the whole page scrolls as one list.
        postAdapter.addHeader(header);
        rv.setAdapter(postAdapter);
        rv.setOnRefreshListener(this);
        rv.setOnLoadMoreListener(this);
        // First page request. orderGroup and orderText are assigned above because loadPosts reads
        // them.
        loadPosts();
        rv.getRecyclerView().addOnScrollListener(new CircleScrollListener(this));

    }


    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();//返回
        }
    }


    private void loadPosts() {
        // is_best is 0 when rb_all is checked and 1 otherwise. order is "reply" only when the
        // label equals "按最新回复", and "time" for any other text.
        HttpRequest.get("circle/forum-detail")
                .param("id", forumId)
                .param("page", page)
                .param("is_best", orderGroup.getCheckedRadioButtonId() == R.id.rb_all ? 0 : 1)
                .param("order", orderText.getText().equals("按最新回复") ? "reply" : "time")
                .asObject(CircleBean.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CircleDataCallback(this));
    }

    @Override
    public void onLikeClicked(int position) {
        // position indexes posts directly. The requested state is the inverse of liked, so tapping
        // a liked post cancels the like.
        PostsRecommendBean item = posts.get(position);
        setPostLiked(!item.liked, "" + item.id, position);
    }

    /**
     * Fills the header from bean. Removing the old avatars first keeps repeated calls from
     * stacking duplicate rows.
     */
    void showCircleInfo(CircleInfoBean bean) {
        ImageLoader.load(this, bean.background, bgImage, R.mipmap.iv_holder, R.mipmap.iv_holder);
        ImageLoader.load(this, bean.logo, ivLogo, R.mipmap.iv_holder, R.mipmap.iv_holder);
        tvIntroduce.setText(bean.name);
        tvFans.setText("粉丝：" + bean.follow_count);
        tvPostNum.setText("帖子：" + bean.posts_count);
        userLayout.removeAllViews();
        for (UserInfo userInfo : followerUsers) {
            RelativeLayout layout = new RelativeLayout(this);
            // Each follower gets an equal-weight cell 35dp high with a 15dp gap on its right. The
            // cell holds a 35dp circular avatar with its own click listener.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DensityUtils.dpToPx(35));
            lp.weight = 1;
            lp.rightMargin = DensityUtils.dpToPx(15);
            layout.setLayoutParams(lp);
            userLayout.addView(layout);

            RoundImageView view = new RoundImageView(this);
            view.setDisplayType(RoundImageView.DisplayType.CIRCLE);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setBorderWidth(0.0F);
            view.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dpToPx(35), DensityUtils.dpToPx(35)));
            ImageLoader.load(this, userInfo.avatarUrl, view, R.mipmap.iv_holder, R.mipmap.iv_holder);
            view.setOnClickListener(new CircleUserClickListener(this, userInfo));
            layout.addView(view);
        }
    }


    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; CircleDataCallback puts it back when the
        // request fails.
        page++;
        loadPosts();


    }

    //刷新，从第一页重新加载
    @Override
    public void onRefresh() {
        page = 1;
        loadPosts();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any radio change restarts from page 1 with the new is_best value.
        onRefresh();
    }

    private void setPostLiked(boolean like, String postsId, int position) {
        // When no user is logged in, this opens LoginActivity and sends no request.
        if (!App.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Uses like/save when like is true and like/cancel otherwise. PostLikeCallback receives
        // the position and the requested state.
        HttpRequest.post(like ? "like/save" : "like/cancel")
                .param("id", postsId)
                .param("type", "CirclePosts")
                .asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PostLikeCallback(this, this, position, like));
    }

    private void showOrderPopup(View anchor) {
        View view1 = View.inflate(this, R.layout.layout_dialog_order, null);
        PopupWindow popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measuring with unspecified specs yields the content width before the popup is shown.
        view1.measure(0, 0);
        // Each choice rewrites the label, reloads from page 1 and closes the popup.
        view1.findViewById(R.id.tv_orderByPublish).setOnClickListener(view2 -> {
            orderText.setText("按最新发表");
            onRefresh();
            popupWindow.dismiss();

        });
        view1.findViewById(R.id.tv_orderByreply).setOnClickListener(view2 -> {
            orderText.setText("按最新回复");
            onRefresh();
            popupWindow.dismiss();
        });
        int width = view1.getMeasuredWidth();
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // x puts the popup's right edge 10dp from the screen edge, e.g. 1080 - 30 - 240 = 810px at
        // 3x density. y is the anchor's top on screen minus the dp_7 dimension.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10) - width, location[1] - getResources().getDimensionPixelOffset(R.dimen.dp_7));
    }
}
