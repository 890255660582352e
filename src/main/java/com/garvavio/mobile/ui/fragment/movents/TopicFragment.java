/*
 * Shows the topic tab: a post list from circle/index/topic with a vertical list of topic entries
 * as its header, plus a search bar and per-post follow buttons. Refresh resets page to 1, and
 * load-more advances it before loadTopics, whose TopicCallback fills the fragment. Follow taps go
 * to circle/follow and are finished by TopicFollowCallback.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.TopicHeadAdapter;
import app.feed.adapter.TopicPostAdapter;
import app.ui.fragment.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.FollowBean;
import com.garvavio.mobile.bean.MoventsTopicBean;
import com.garvavio.mobile.bean.MoventsTopicHotBean;
import com.garvavio.mobile.bean.MoventsTopicPostBean;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.activity.TopicSearchActivity;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class TopicFragment extends BaseFragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, MyRecyclerView.OnLoadMoreListener, TopicPostAdapter.TopicPostFollowClickListener {
    MoventsTopicHotBean hotTopic;
    @BindView(R.id.recycler_topic)
    RecyclerList mRecyclerTopic;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    RecyclerView headRecycler;
    TopicHeadAdapter topicAdapter;
    TopicPostAdapter postAdapter;
    int page = 1;
    /**
     * Follow clicks use the adapter's position as an index into this list, so it must hold the
     * posts in adapter order.
     */
    ArrayList<MoventsTopicPostBean> postList = new ArrayList<>();
    ArrayList<MoventsTopicHotBean> hotList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRecyclerTopic.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // has-more starts true, so the first scroll to the end can already ask for more.
        mRecyclerTopic.setHasMore(true);
        //添加加载更多的监听
        mRecyclerTopic.setOnLoadMoreListener(this);
        mRecyclerTopic.setOnRefreshListener(this);
        // Inflated against the post RecyclerView without attaching, then added as the post
        // adapter's header row.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_topic_top, mRecyclerTopic.getRecyclerView(), false);
        headRecycler = headView.findViewById(R.id.recycler_topic_head);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        headRecycler.setLayoutManager(manager);

        topicAdapter = new TopicHeadAdapter(this);
        headRecycler.setAdapter(topicAdapter);

        postAdapter = new TopicPostAdapter(this);
        postAdapter.addHeader(headView);
        // Routes each post's follow button to onFollowClick.
        postAdapter.listener = this;
        mRecyclerTopic.setAdapter(postAdapter);

       mRecyclerTopic.getRecyclerView().addItemDecoration(new RecommendItemDecoration(this));
    }

    private void loadTopics(final boolean refresh) {
        // Refresh requests page 1, and load-more sends page, already bumped in onLoadMore. Binding
        // to DESTROY means TopicCallback never runs on a destroyed fragment.
        HttpRequest.get("circle/index/topic").param("page", refresh ? 1 : page).asObject(MoventsTopicBean.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new TopicCallback(this, this, refresh));
    }

    /**
     * The same topic follow as the other topic lists: circle/follow with type CircleTopic.
     */
    @Override
    public void onFollowClick(int pos) {
        // A logged-out user is sent to the login screen, and no follow request is made.
        if (App.isNotLoggedIn()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        // pos must be a valid index into postList, and TopicFollowCallback receives the same pos
        // to update the row.
        HttpRequest.get("circle/follow")
                .param("id", postList.get(pos).id)
                .param("type", "CircleTopic")
                .asObject(FollowBean.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new TopicFollowCallback(this, this, pos));
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request. From page 1, a load-more asks for page 2. TopicCallback
        // puts it back when the request fails.
        page++;
        loadTopics(false);
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so the next load-more starts from page 2.
        page = 1;
        loadTopics(true);
    }

    @OnClick({R.id.linear_search})
    public void onViewClick(View view) {
        if (view.getId() == R.id.linear_search) {
            Intent intent = new Intent(getContext(), TopicSearchActivity.class);
            // Without a hot topic, the search screen opens with no searchbean extra.
            if (hotTopic != null)
                intent.putExtra("searchbean", hotTopic);
            startActivity(intent);
        }
    }

    @Override
    public void loadData() {
        // Goes through the list's refresh trigger; the list's refresh listener is this fragment.
        mRecyclerTopic.triggerRefresh();
    }
}
