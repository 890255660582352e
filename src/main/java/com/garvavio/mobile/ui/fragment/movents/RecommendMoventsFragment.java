/*
 * Shows the recommended feed: a post list from circle/index/hot with a two-column grid of forum
 * entries as its header. Pull-to-refresh resets page to 1 and load-more advances it before
 * loadRecommend, whose RecommendCallback fills the screen. Like taps go through
 * FavorMoventsFragment.likePost with the post's toggled liked state.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.adapter.ForumHeadAdapter;
import app.feed.adapter.PostRecommendAdapter;
import app.ui.fragment.BaseFragment;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.RecyclerViewHolder;

import butterknife.BindView;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.MoventsForumBean;
import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.bean.RecommendMainBean;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.view.SpaceItemDecoration;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;

public class RecommendMoventsFragment extends BaseFragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, MyRecyclerView.OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener, PostRecommendAdapter.ActionListener {
    @BindView(R.id.recycler_recommend)
    RecyclerList recyclerRecommendList;
    ArrayList<MoventsForumBean> moventsList = new ArrayList<>();
    RecyclerView headRecycler;
    ArrayList<PostsRecommendBean> postsList = new ArrayList<>();
    ForumHeadAdapter headAdapter;
    PostRecommendAdapter recommendAdapter;
    /**
     * Last page requested, and set back to 1 on every refresh.
     */
    int page = 1;

    public void onLikeCountClick(PostsRecommendBean bean) {
        // indexOf matches by equals, and a bean not in postsList gives -1, which postsList.get
        // rejects, so bean must come from this list.
        onLikeClicked(postsList.indexOf(bean));
    }

    @Override
    public void onLikeClicked(int position) {
        // The opposite of the current flag is passed as the state to set, and the id is sent as a
        // string. The liked flag and id are read from postsList at position, while
        // PostLikeCallback updates the adapter's item at that same position, so both must line up.
        FavorMoventsFragment.likePost(this, recommendAdapter, !postsList.get(position).liked, postsList.get(position).id + "", position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_movents;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerRecommendList.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // has-more starts true, so the first scroll to the end can already ask for more.
        recyclerRecommendList.setHasMore(true);
        //添加加载更多的监听
        recyclerRecommendList.setOnLoadMoreListener(this);
        recyclerRecommendList.setOnRefreshListener(this);
        // Inflated against the post RecyclerView without attaching, so it takes that parent's
        // layout params. It is then added as the adapter's header.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_recommend_top, recyclerRecommendList.getRecyclerView(), false);
        headRecycler = headView.findViewById(R.id.recycler_recommend_head);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Equal dp_5 spacing, converted to pixels, is given for all four sides under these keys.
        HashMap<String, Integer> decoration = new HashMap<>();
        decoration.put("bottom_decoration", getResources().getDimensionPixelOffset(R.dimen.dp_5));
        decoration.put("right_decoration", getResources().getDimensionPixelOffset(R.dimen.dp_5));
        decoration.put("top_decoration", getResources().getDimensionPixelOffset(R.dimen.dp_5));
        decoration.put("left_decoration", getResources().getDimensionPixelOffset(R.dimen.dp_5));
        headRecycler.addItemDecoration(new SpaceItemDecoration(decoration));
        headRecycler.setLayoutManager(manager);
        headAdapter = new ForumHeadAdapter(this);
        headRecycler.setAdapter(headAdapter);

        recommendAdapter = new PostRecommendAdapter(this);
        recommendAdapter.setItemClickListener(this);
        recommendAdapter.actionListener = this;
        recommendAdapter.addHeader(headView);
        recyclerRecommendList.setAdapter(recommendAdapter);

        recyclerRecommendList.getRecyclerView().addItemDecoration(new RecommendItemDecoration(this));
    }

    private void loadRecommend(final boolean refresh) {
        // A refresh always requests page 1; otherwise the page already bumped in onLoadMore is
        // sent. Binding to DESTROY drops the subscription, so the callback never runs on a
        // destroyed fragment.
        HttpRequest.get("circle/index/hot").param("page", refresh ? 1 : page).asObject(RecommendMainBean.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new RecommendCallback(this, this, refresh));
    }

    @Override
    public void onLoadMore() {
        // The counter is bumped before the request. With page 1, the first load-more requests page
        // 2. RecommendCallback puts it back when the request fails.
        page++;
        loadRecommend(false);
    }

    @Override
    public void onRefresh() {
        // Reset before the request, so a later load-more goes on from page 2.
        page = 1;
        loadRecommend(true);
    }

    @Override
    public void loadData() {
        // Goes through the list's refresh trigger; the list's refresh listener is this fragment.
        recyclerRecommendList.triggerRefresh();
    }

    /**
     * Static helper that opens LoginActivity from whichever context is passed.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(View view, RecyclerViewHolder viewHolder, int position) {

    }
}
