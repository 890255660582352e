/*
 * Shows one topic as a header above a paged post list, with follow, share and order controls; the
 * topic is named by the intent extra that start() puts. initData sizes the status-bar spacer, the
 * title bar and the header, builds the adapter around the header, and wires the RecyclerList's
 * refresh and load-more to onRefresh and onLoadMore, both of which call loadTopics. loadTopics
 * reads its filters from the header's radio group and order label, so those views hold the list's
 * query state. The share and follow actions read topicInfo, and every request is bound to end when
 * the activity is destroyed.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.adapter.TopicDetailAdapter;
import app.ui.base.BaseActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.FollowBean;
import com.garvavio.mobile.bean.MoventsTopicDetailBean;
import com.garvavio.mobile.bean.MoventsTopicItemDetailBean;
import com.garvavio.mobile.bean.TopicInfoBean;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.utils.DensityUtils;
import com.garvavio.mobile.utils.IntentKeys;
import com.garvavio.mobile.utils.StringUtils;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.utils.UiUtils;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CircleImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

public class TopicDetail2Activity extends BaseActivity implements View.OnClickListener, MyRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener ,UMShareListener {
    private String topicName;
    TopicDetailAdapter adapter;
    LinearLayout llTitleBar;
    View view;
    RecyclerList mRvListTopicDetail;
    View mRelTitle;
    TextView mTvTitle;
    TextView mTvFollow;
    ImageView mIvBack;
    TopicInfoBean topicInfo;
    private View headerView;
    TextView tvTopicTitle;
    RadioButton rbAll;
    RadioGroup rgSelect;
    ImageView imageView;
    int headerOffset;
    int offsetMax;
    TextView tvIsFollow;
    TextView tvFans;
    TextView tvPosts;
    CircleImageView civTitle;
    /**
     * Page used by load more; onRefresh() resets it to 1 and onLoadMore advances it before each request.
     */
    private int page;
    ArrayList<MoventsTopicItemDetailBean> topicItems = new ArrayList<>();
    private TextView tvSelectOrder;

    /**
     * The topic name travels as an extra; initData reads it back and only starts a load when it is
     * non-empty.
     */
    public static void start(Context context, String topicName) {
        Intent intent = new Intent(context, TopicDetail2Activity.class);
        intent.putExtra(IntentKeys.TOPIC_NAME, topicName);
        context.startActivity(intent);
    }

    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mTvFollow.setVisibility(View.GONE);
        mIvBack.setImageResource(R.mipmap.icon_back_white);
        // The spacer view takes exactly the status bar height, and the title bar is that plus
        // 48dp, so with a 72px status bar at density 3 the title bar is 72 + 144 = 216px.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.height = UiUtils.getStatusBarHeight(this);
        view.setLayoutParams(linearParams);
        topicName = getIntent().getStringExtra(IntentKeys.TOPIC_NAME);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTitleBar.getLayoutParams();
        layoutParams.height = linearParams.height + DensityUtils.dpToPx(48.0F);
        llTitleBar.setLayoutParams(layoutParams);
        RecyclerView recyclerView = mRvListTopicDetail.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflating against the RecyclerView with attachToRoot false gives the header layout
        // params suited to that parent without adding it; the adapter adds it as a header below.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_detail_top, mRvListTopicDetail.getRecyclerView(), false);
        tvTopicTitle = headerView.findViewById(R.id.tv_topicTitle);
        rbAll = headerView.findViewById(R.id.rb_all);
        rgSelect = headerView.findViewById(R.id.rg_select);
        imageView = headerView.findViewById(R.id.iv);
        FrameLayout fl = headerView.findViewById(R.id.fl_top);
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) fl.getLayoutParams();
        // The header's top frame is 187dp plus the status bar height; headerOffset below subtracts
        // that same status bar height back out.
        topParams.height = DensityUtils.dpToPx(187.0F) + UiUtils.getStatusBarHeight(this);
        fl.setLayoutParams(topParams);
        // The status bar cancels out, leaving dpToPx(187) - dpToPx(178); at density 3 that is 561 -
        // 534 = 27px.
        headerOffset = topParams.height - UiUtils.getStatusBarHeight(this) - DensityUtils.dpToPx(178.0F);
        tvIsFollow = headerView.findViewById(R.id.tv_isFollow);
        tvFans = headerView.findViewById(R.id.tv_fans);
        tvPosts = headerView.findViewById(R.id.tv_tz);
        civTitle = headerView.findViewById(R.id.civ_title);
        // This local shadows the field view: it is the header's own R.id.view, and the order
        // lambda captures it as the popup anchor.
        android.view.View view = headerView.findViewById(R.id.view);
        tvIsFollow.setOnClickListener(this);
        tvSelectOrder = headerView.findViewById(R.id.tv_selectOrder);
        tvSelectOrder.setOnClickListener(v->{
            showOrderPopup(view);
        });

        adapter = new TopicDetailAdapter(this);
        adapter.topicName = topicName;
        adapter.addHeader(headerView);

        mRvListTopicDetail.setAdapter(adapter);
        mRvListTopicDetail.setOnLoadMoreListener(this);
        mRvListTopicDetail.setOnRefreshListener(this);
        // Load-more starts enabled; with an empty or missing topic name no refresh is asked for
        // and the list stays empty.
        mRvListTopicDetail.setHasMore(true);
        if (StringUtils.isNotEmpty(topicName)) {
            mRvListTopicDetail.triggerRefresh();
        }

        mTvFollow = findViewById(R.id.tv_follow);
        mTvFollow.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mRelTitle.setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.img_more).setOnClickListener(this);
        rgSelect.setOnCheckedChangeListener(new TopicRadioListener(this));

        recyclerView.addOnScrollListener(new TopicScrollListener(this));
    }

    /**
     * Builds a focusable popup with two order choices beside the anchor. Choosing one writes the
     * order label before asking for a refresh, and loadTopics reads that label, so the label's
     * text alone decides the order.
     */
    private void showOrderPopup(android.view.View view) {
        android.view.View contentView = android.view.View.inflate(this, R.layout.layout_dialog_order, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // measure(0, 0) measures with unspecified size, so the popup's width is known before it is
        // shown and can go into the x position below.
        contentView.measure(0, 0);
        contentView.findViewById(R.id.tv_orderByPublish).setOnClickListener(b->{
            tvSelectOrder.setText("按最新发表");
            popupWindow.dismiss();
            mRvListTopicDetail.triggerRefresh();
        });
        contentView.findViewById(R.id.tv_orderByreply).setOnClickListener(b->{
            tvSelectOrder.setText("按最新回复");
            popupWindow.dismiss();
            mRvListTopicDetail.triggerRefresh();
        });

        int w = contentView.getMeasuredWidth();
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The x position right-aligns the popup 10dp from the screen edge: on a 1080px screen at
        // density 3 with a 300px-wide popup it is 1080 - 30 - 300 = 750. The y position sits dp_7
        // above the anchor's top.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10) - w, location[1] - getResources().getDimensionPixelOffset(R.dimen.dp_7));
    }

    /**
     * Sends page 1 on refresh and the page field otherwise. is_best is "0" while the all button is
     * checked and "1" otherwise. order is "reply" only when the label reads the reply choice; any
     * other text means "time".
     */
    private void loadTopics(boolean isRefresh) {
        String isbest = rbAll.isChecked()?"0":"1";
        String orderByReply = tvSelectOrder.getText().equals("按最新回复")?"reply":"time";
        HttpRequest.get("circle/topic-detail")
                .param("name", topicName)
                .param("page", isRefresh ? 1 : page)
                .param("is_best",isbest)
                .param("order",orderByReply)
                .asObject(MoventsTopicDetailBean.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TopicDetailCallback(this, this, isRefresh));
    }


    @Override
    public void onLoadMore() {
        // page advances before the request whatever its result, so after a refresh the first
        // load-more asks for page 2.
        page++;
        loadTopics(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadTopics(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail2;
    }

    @Override
    public void onClick(android.view.View v) {
        // Share and follow dereference topicInfo, so it must be non-null when those buttons are
        // tapped; the follow buttons send a logged-out user to LoginActivity and make no request.
        switch (v.getId()) {
            case R.id.img_more:
                UMWeb umWeb = new UMWeb(topicInfo.url);
                umWeb.setTitle(topicInfo.name);
                umWeb.setThumb(new UMImage(this, topicInfo.logo));
                umWeb.setDescription(topicInfo.name);
                ShareAction shareAction = new ShareAction(this);
                shareAction.withMedia(umWeb);
                // Only WeChat and its Moments are offered as targets, and share events come back
                // to this activity's UMShareListener methods.
                shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                shareAction.setCallback(this);
                shareAction.open();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_isFollow:
            case R.id.tv_follow:
                if (App.isNotLoggedIn()) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                loadFollow();
                break;
        }
    }

    /**
     * Asks the server to follow topicInfo.id as a CircleTopic and hands the FollowBean result to
     * TopicDetailFollowCallback with this activity.
     */
    private void loadFollow() {
        HttpRequest.get("circle/follow")
                .param("id", topicInfo.id)
                .param("type", "CircleTopic")
                .asObject(FollowBean.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TopicDetailFollowCallback(this, this));
    }

    /**
     * These share callbacks take no action, so a share's start, success, cancel or error changes
     * nothing here.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

}
