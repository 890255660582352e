/*
 * A pull-to-refresh list of one user's posts. newInstance stores the user in the arguments, and
 * initView reads it back and wires the posts list into a PostRecommendAdapter. loadData starts the
 * first load by triggering a refresh. A refresh resets page to 1 before requesting, while a
 * load-more requests the current page. Responses go to PostsCallback together with the refresh
 * flag.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.os.Bundle;
import android.view.View;

import app.feed.adapter.PostRecommendAdapter;

import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.base.BaseListFragment;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

/**
 * One user's posts, a page of the people preview. PostsCallback fills it.
 */
public class UserMomentsFragment extends BaseListFragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    UserInfo user;
    int page = 1;
    /**
     * The same list object is given to the adapter, so changes to it show after the adapter is
     * told to redraw.
     */
    ArrayList<PostsRecommendBean> posts = new ArrayList<>();
    PostRecommendAdapter adapter;

    public static UserMomentsFragment newInstance(UserInfo user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        UserMomentsFragment fragment = new UserMomentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The fragment must have been created through newInstance; otherwise getArguments()
        // returns null and this throws.
        user = getArguments().getParcelable("user");
        recyclerList.setOnRefreshListener(this);
        adapter = new PostRecommendAdapter(this, posts);
        recyclerList.setAdapter(adapter);
    }

    /**
     * Sends the current page; PostsCallback advances it on success.
     */
    private void loadPosts(final boolean refresh) {
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so a late
        // response never reaches PostsCallback.
        HttpRequest.get("user/posts")
                .param("user_id", user.id)
                .param("page", page)
                .asList(PostsRecommendBean.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new PostsCallback(this, refresh));
    }

    @Override
    public void onRefresh() {
        // page is reset first so the refresh asks for the first page.
        page = 1;
        loadPosts(true);
    }

    @Override
    public void onLoadMore() {
        loadPosts(false);
    }

    @Override
    public void loadData() {
        recyclerList.triggerRefresh();
    }
}
