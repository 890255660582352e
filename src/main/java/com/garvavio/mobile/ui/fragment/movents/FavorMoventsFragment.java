/*
 * Runs the followed-circles feed: loadData triggers the list's refresh, whose listener calls
 * loadFollowList(true), and load-more calls it with false; FavorCallback receives each response
 * together with this fragment and the flag. initView inflates the header once and adds it to the
 * adapter before the adapter is attached, and addPeopleViews rebuilds the header's user row from
 * users. likePost is static, takes the host fragment and the adapter as arguments, and sends
 * logged-out users to LoginActivity instead of posting.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.feed.adapter.PostRecommendAdapter;
import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.MoventsFavor;
import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.utils.DensityUtils;
import com.cbman.roundimageview.RoundImageView;
import com.melnozo.utils.ImageLoader;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed of posts from followed circles. A header above the posts holds a row of users and a topic
 * line. onRefresh() reloads from page 1, and onLoadMore asks for the current page.
 */
public class FavorMoventsFragment extends BaseFragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
        MyRecyclerView.OnLoadMoreListener, PostRecommendAdapter.ActionListener {
    RecyclerList recyclerList;
    RichTextView topicText;
    LinearLayout peopleLayout;

    List<TopicModel> topicModels = new ArrayList<>();
    List<UserModel> userModels = new ArrayList<>();

    PostRecommendAdapter adapter;
    /**
     * Sent as-is on load-more; a refresh sends 1 regardless, and nothing in this class changes it.
     */
    int page = 1;
    /**
     * onLikeClicked indexes posts directly with the position it receives.
     */
    List<PostsRecommendBean> posts = new ArrayList<>();
    /**
     * Source of the header's user row; addPeopleViews draws one entry per element.
     */
    ArrayList<UserInfo> users = new ArrayList<>();

    public FavorMoventsFragment() {
        // The adapter is created in the constructor, before any view exists, so initView can add
        // the header to it.
        adapter = new PostRecommendAdapter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favor_movents;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registers this fragment as the adapter's action listener, which is how like taps reach
        // onLikeClicked.
        adapter.actionListener = this;
        recyclerList.setOnRefreshListener(this);
        recyclerList.setOnLoadMoreListener(this);

        // Inflated with the list as parent but not attached, so its layout params suit the list
        // while the adapter places it as a header.
        View headView = LayoutInflater.from(view.getContext()).inflate(R.layout.head_movets_favor, recyclerList, false);
        peopleLayout = headView.findViewById(R.id.ll_people);
        headView.findViewById(R.id.rl_more).setOnClickListener(new FollowMenClickListener(this));
        headView.findViewById(R.id.ll_more).setOnClickListener(new TopicSearchClickListener(this));

        topicText = headView.findViewById(R.id.tv_topic);
        topicText.setTextColor(Color.BLACK);
        // Topic spans get their own ARGB color, apart from the black body text.
        topicText.setTopicColor(0xFF5783B8);
        topicText.setSpanTopicCallBackListener(new TopicClickListener(this));

        // The header is added before setAdapter, so the first layout already includes it.
        adapter.addHeader(headView);
        recyclerList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Loads by triggering the list's refresh rather than by calling loadFollowList directly.
        recyclerList.triggerRefresh();
    }

    public void loadFollowList(final boolean refresh) {
        HttpRequest request = HttpRequest.get("circle/index/follow");
        // For example a refresh sends page 1 even when page is 3, while load-more sends the stored
        // page as is.
        request.setPage(refresh ? 1 : page);
        request.asObject(MoventsFavor.class).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new FavorCallback(this, refresh));
    }

    @Override
    public void onRefresh() {
        loadFollowList(true);
    }

    @Override
    public void onLoadMore() {
        loadFollowList(false);
    }

    @Override
    public void onLikeClicked(int position) {
        // Passes the opposite of the post's current liked flag as the new state, and the post id
        // as a string.
        likePost(this, adapter, !posts.get(position).liked, posts.get(position).id + "", position);
    }

    final void addPeopleViews() {
        // All previous user views are removed first, so repeated calls rebuild the row instead of
        // duplicating it.
        peopleLayout.removeAllViews();
        for (int i = 0; i < users.size(); i++) {
            LinearLayout itemLayout = new LinearLayout(getContext());
            // Each entry is a vertical 60 by 73 dp column holding a 40 dp circle with a centered
            // 35 dp avatar, followed by the name.
            itemLayout.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(60.0F), DensityUtils.dpToPx(73.0F)));
            itemLayout.setOrientation(LinearLayout.VERTICAL);
            itemLayout.setGravity(Gravity.CENTER_VERTICAL);
            peopleLayout.addView(itemLayout);
            // The click listener gets the index i of this entry, not the user object.
            itemLayout.setOnClickListener(new PeopleClickListener(this, i));
            RelativeLayout headCircle = new RelativeLayout(getContext());
            LinearLayout.LayoutParams headCircleParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(40.0F), DensityUtils.dpToPx(40.0F));
            headCircleParams.gravity = Gravity.CENTER_HORIZONTAL;
            headCircle.setLayoutParams(headCircleParams);
            // The circle background differs for followed and unfollowed users.
            if (users.get(i).followd) {
                headCircle.setBackgroundResource(R.drawable.shape_bg_movents_people_followed);
            } else {
                headCircle.setBackgroundResource(R.drawable.shape_bg_movents_people_unfollowed);
            }
            itemLayout.addView(headCircle);
            RoundImageView headImg = new RoundImageView(getContext());
            headImg.setBorderWidth(0.0F);
            headImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            headImg.setDisplayType(RoundImageView.DisplayType.CIRCLE);
            RelativeLayout.LayoutParams headImgParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(35.0F), DensityUtils.dpToPx(35.0F));
            headImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            headImg.setLayoutParams(headImgParams);
            headCircle.addView(headImg);
            ImageLoader.load(getContext(), users.get(i).avatarUrl, headImg, R.mipmap.iv_holder, R.mipmap.iv_holder);

            /**
             * Name
             */
            TextView nameText = new TextView(getContext());
            nameText.setTextColor(0xFF1755A0);
            // One line, ellipsized at the end, keeps long nicknames inside the 60 dp column.
            nameText.setMaxLines(1);
            nameText.setGravity(Gravity.CENTER_HORIZONTAL);
            nameText.setTextSize(13f);
            nameText.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams nameTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameTextParams.gravity = Gravity.CENTER_HORIZONTAL;
            nameTextParams.topMargin = DensityUtils.dpToPx(2.0F);
            itemLayout.addView(nameText, nameTextParams);
            nameText.setText(users.get(i).nickname);
        }
    }

    static void likePost(BaseFragment host, PostRecommendAdapter adapter, boolean liked, String id, final int position) {
        // Logged-out users are sent to LoginActivity, and no request is made.
        if (App.isNotLoggedIn()) {
            host.startActivity(new Intent(host.getContext(), LoginActivity.class));
            return;
        }

        // liked is the new state: true posts to like/save and false to like/cancel. This request
        // passes FragmentEvent.DESTROY, as the list loads do.
        HttpRequest request = HttpRequest.post(liked ?
                "like/save" : "like/cancel");
        request.param("id", id);
        // The type is always CirclePosts, so this method only likes or unlikes circle posts.
        request.param("type", "CirclePosts");
        // PostLikeCallback receives the adapter, the host, the position and the new state.
        request.asObject(String.class).compose(host.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PostLikeCallback(adapter, host, position, liked));
    }
}
