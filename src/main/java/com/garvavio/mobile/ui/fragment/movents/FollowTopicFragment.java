/*
 * Lists the topics the user follows and lets each row toggle its follow state. Refresh and
 * load-more both go through loadFollowTopics against user/follow-list, and FollowTopicCallback
 * writes topicList and pageIndex back into this fragment. Follow taps call circle/follow, and
 * FollowCallback then flips the one row.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.os.Bundle;
import android.view.View;

import app.feed.adapter.FollowTopicAdapter;

import com.garvavio.mobile.bean.FollowBean;
import com.garvavio.mobile.bean.FollowTopic;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ui.base.BaseListFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 我的关注话题
 */
public class FollowTopicFragment extends BaseListFragment
        implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, FollowTopicAdapter.FollowClickListener {
    List<FollowTopic> topicList = new ArrayList<>();

    /**
     * The adapter gets this fragment at construction and again as its listener in initView, which
     * routes row follow clicks to onFollowClick.
     */
    FollowTopicAdapter topicAdapter = new FollowTopicAdapter(this);

    public static FollowTopicFragment newInstance(int type) {
        Bundle args = new Bundle();
        // The type is stored under the key "id".
        args.putInt("id", type);

        FollowTopicFragment fragment = new FollowTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadFollowTopics(final boolean refresh) {
        // A refresh always asks for page 1, and load-more sends pageIndex, which the callback
        // leaves one past the last page loaded. Binding to DESTROY disposes the subscription, so
        // no callback runs on a destroyed fragment.
        HttpRequest.get("user/follow-list")
                .param("user_id", 0)
                .param("type", "topic")
                .param("page", refresh ? 1 : pageIndex)
                .asList(FollowTopic.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new FollowTopicCallback(this, this, refresh));
    }

    @Override
    public void onLoadMore() {
        loadFollowTopics(false);
    }

    public void toggleFollow(final int position) {
        // position indexes topicList directly, and the request sends that topic's target id.
        int id = topicList.get(position).target.id;
        HttpRequest
                .get("circle/follow")
                .param("id", id)
                .param("type", "CircleTopic")
                .asObject(FollowBean.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new FollowCallback(this, this, position));
    }

    @Override
    public void loadData() {
        // Goes through the list's refresh trigger; the list's refresh listener is this fragment,
        // as set in initView.
        recyclerList.triggerRefresh();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        mImgEmpty.setImageResource(R.mipmap.img_empty_topic);
        mTvEmptyNotice.setText("");

        recyclerList.setOnRefreshListener(this);
        topicAdapter.listener = this;
        recyclerList.setAdapter(topicAdapter);
    }

    @Override
    public void onFollowClick(final int position) {
        toggleFollow(position);
    }

    @Override
    public void onRefresh() {
        loadFollowTopics(true);
    }
}
