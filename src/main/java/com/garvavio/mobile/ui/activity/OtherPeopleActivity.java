/*
 * Shows another user's profile, chosen by the user_id extra that start() puts in the intent.
 * initData finishes at once when there is no id. Otherwise it inflates two header views into the
 * adapter, wires the tab rows and the scroll listener, requests user/info and subscribes to
 * UserSession updates. UserInfoCallback stores the result and calls bindUserInfo, which fills the
 * headers and only then sets the adapter on the list. The post, follow and fans tabs share the
 * items list. Refresh and load-more fetch follow or fans pages, while the post tab only clears the
 * list.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.BaseActivity;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.Fans;
import com.garvavio.mobile.bean.Follow;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.http.request.PostRequestBuilder;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.UiUtils;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CircleImageView;
import app.events.UserSession;
import app.list.adapter.PeopleAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class OtherPeopleActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, MyRecyclerView.OnLoadMoreListener {
    CircleImageView ivAvator;
    TextView tvTitleName;
    TextView tvTitleFollow;
    LinearLayout llTitle;
    ImageView ivHead;
    TextView tvName;
    TextView tvSign;
    TextView tvDays;
    TextView tvFollow;
    TextView tvPostNum;
    TextView tvReplyNum;
    TextView tvFollowNum;
    TextView tvFansNum;
    LinearLayout flPost;
    LinearLayout flFollow;
    LinearLayout flFans;
    View bar;
    RecyclerList recyclerList;
    FrameLayout flNumContainerAc;
    LinearLayout flHeadContainer;
    LinearLayout llNum;
    RadioButton rbPost;
    RadioButton rbFollow;
    RadioButton rbFans;

    /**
     * Shared by every tab. It holds the two headers plus the current tab's items.
     */
    PeopleAdapter adapter = new PeopleAdapter(this);
    /**
     * Page sent on load-more. Refreshes always ask for page 1, and this class never advances the
     * field.
     */
    int page = 1;
    String userId;
    UserInfo userInfo;
    /**
     * Stays null when initData finishes early, hence the check in onDestroy.
     */
    private Subscription subscription;
    List<Object> items = new ArrayList<>();
    boolean numRowPinned = false;

    private void loadFollowList(boolean refresh) {
        HttpRequest request = HttpRequest.get("user/follow-list");
        request.param("user_id", userId);
        // A refresh asks for page 1 and load-more for the current page. FollowListCallback also
        // receives the refresh flag.
        request.setPage(refresh ? 1 : page);
        request.asList(Follow.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new FollowListCallback(this, refresh));
    }

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, OtherPeopleActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Tapping a container highlights it, clears the other two and checks its radio button,
        // whose checked-change listener then reacts.
        switch (v.getId()) {
            case R.id.fl_follow:
                selectTab(flFollow, flPost, flFans);
                rbFollow.setChecked(true);
                return;
            case R.id.fl_post:
                selectTab(flPost, flFollow, flFans);
                rbPost.setChecked(true);
                return;
            case R.id.fl_fans:
                selectTab(flFans, flPost, flFollow);
                rbFans.setChecked(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void onRefresh() {
        // The post tab makes no request: refreshing just empties the list and stops the refresh
        // indicator.
        if (rbPost.isChecked()) {
            items.clear();
            adapter.setItems(items);
            recyclerList.setRefreshing(false);
        } else if (rbFollow.isChecked()) {
            loadFollowList(true);
        } else if (rbFans.isChecked()) {
            loadFansList(true);
        } else {
            items.clear();
            adapter.setItems(items);
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more on the post tab also empties the list instead of appending.
        if (rbPost.isChecked()) {
            items.clear();
            adapter.setItems(items);
        } else if (rbFollow.isChecked()) {
            loadFollowList(false);
        } else if (rbFans.isChecked()) {
            loadFansList(false);
        } else {
            items.clear();
            adapter.setItems(items);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // not subscribed when the activity finished early without a user id
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("user_id");
        // An empty or missing id closes the screen before any view is wired or any request is
        // made.
        if (TextUtils.isEmpty(userId)) {
            finish();
            return;
        }
        findViewById(R.id.iv_back).setOnClickListener(new OtherPeopleFinishClick(this));
        // The spacer is sized to the status bar height, since isFitsSystemWindows returns false.
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        lp.height = UiUtils.getStatusBarHeight(this);
        bar.setLayoutParams(lp);
        recyclerList.setLayoutManager(new LinearLayoutManager(this));
        recyclerList.setOnRefreshListener(this);
        recyclerList.setOnLoadMoreListener(this);
        // Inflated against the list's RecyclerView without attaching, so its layout params come
        // from that parent. The adapter places it as the first header.
        View view = LayoutInflater.from(this).inflate(R.layout.head_other_people_1, recyclerList.getRecyclerView(), false);
        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        tvSign = view.findViewById(R.id.tv_sign);
        tvDays = view.findViewById(R.id.tv_days);
        tvFollow = view.findViewById(R.id.tv_follow);
        tvFollow.setOnClickListener(new OtherPeopleFollowClick(this));
        tvTitleFollow.setOnClickListener(new OtherPeopleTitleFollowClick(this));
        adapter.addHeader(view);
        // Second header: the count row and the three tab radio buttons, looked up here rather than
        // through the view binding.
        View view2 = LayoutInflater.from(this).inflate(R.layout.head_other_people_2, recyclerList.getRecyclerView(), false);
        tvPostNum = view2.findViewById(R.id.tv_post_num);
        tvReplyNum = view2.findViewById(R.id.tv_reply_num);
        tvFollowNum = view2.findViewById(R.id.tv_follow_num);
        tvFansNum = view2.findViewById(R.id.tv_fans_num);
        rbPost = view2.findViewById(R.id.rb_fb);
        rbFollow = view2.findViewById(R.id.rb_gz);
        rbFans = view2.findViewById(R.id.rb_fs);
        flPost = view2.findViewById(R.id.fl_post);
        flPost.setOnClickListener(this);
        flFollow = view2.findViewById(R.id.fl_follow);
        flFollow.setOnClickListener(this);
        flFans = view2.findViewById(R.id.fl_fans);
        flFans.setOnClickListener(this);
        flHeadContainer = view2.findViewById(R.id.fl_head_container);
        llNum = view2.findViewById(R.id.ll_num);
        rbPost.setOnCheckedChangeListener(new OtherPeoplePostTabListener(this));
        rbFollow.setOnCheckedChangeListener(new OtherPeopleFollowTabListener(this));
        rbFans.setOnCheckedChangeListener(new OtherPeopleFansTabListener(this));
        adapter.addHeader(view2);
        // The post tab starts out visually selected.
        flPost.setSelected(true);
        recyclerList.getRecyclerView().addOnScrollListener(new OtherPeopleScrollListener(this));
        loadUserInfo();
        // Session updates are observed on the main thread. The subscription is ended in onDestroy.
        subscription = UserSession.getInstance().observeUserInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new OtherPeopleUserAction(this));
    }

    /**
     * The activity also serves as the loading view for this request.
     */
    void loadUserInfo() {
        HttpRequest request = HttpRequest.get("user/info");
        request.param("user_id", userId);
        request.asObject(UserInfo.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new UserInfoCallback(this, this));
    }

    /**
     * Called after user/info succeeds. Setting the adapter here means the list and its headers
     * appear only once a user has loaded.
     */
    void bindUserInfo(UserInfo userInfo) {
        ImageLoader.load(this, userInfo.avatarUrl, ivHead, R.mipmap.iv_holder, R.mipmap.iv_holder);
        tvName.setText(userInfo.nickname);
        // An empty or "{}" signature leaves tvSign as the layout set it.
        if (!TextUtils.isEmpty(userInfo.signature) && !"{}".equals(userInfo.signature)) {
            tvSign.setText(userInfo.signature);
        }
        tvDays.setText("来蓝鲸体育第" + userInfo.day + "天");
        // A null followd counts as not followed. For example, null gives an unselected button with
        // the follow label, and true gives a selected button with the followed label.
        boolean isFollowed = true;
        boolean selected = userInfo.followd != null && userInfo.followd.booleanValue();
        tvFollow.setSelected(selected);
        if (userInfo.followd == null || !userInfo.followd.booleanValue()) {
            isFollowed = false;
        }
        tvFollow.setText(isFollowed ? "已关注" : "+关注");
        tvPostNum.setText(userInfo.articleCount);
        tvReplyNum.setText(userInfo.commentCount);
        tvFollowNum.setText(userInfo.followCount);
        tvFansNum.setText(userInfo.fansCount);
        recyclerList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_other_people;
    }

    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }


    final void followUser(String userId) {
        // A logged-out user is sent to LoginActivity, and no request is made.
        if (!App.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        PostRequestBuilder request = HttpRequest.post("user/follow");
        request.param("user_id", userId);
        request.asObject(String.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new UserFollowCallback(this, this));
    }

    /**
     * The first view is selected, and each of the others is deselected.
     */
    private void selectTab(View view, View... views) {
        view.setSelected(true);
        for (View v : views) {
            v.setSelected(false);
        }
    }

    private void loadFansList(boolean refresh) {
        HttpRequest request = HttpRequest.get("user/fans-list");
        request.param("user_id", userId);
        // Same paging rule as loadFollowList.
        request.setPage(refresh ? 1 : page);
        request.asList(Fans.class).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new FansListCallback(this, refresh));
    }
}
