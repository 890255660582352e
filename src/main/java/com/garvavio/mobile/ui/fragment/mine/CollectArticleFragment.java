/*
 * Shows one tab of the user's favorites, chosen by the "position" argument: 0 articles, 1 videos,
 * 2 topics. Each kind has its own loader and callback, and all of them share the fragment's page
 * counter, item list and adapter, which the callbacks fill in place. loadData requests the current
 * page, and onLoadMore raises page first, so the callback knows whether to clear or append.
 */
package com.garvavio.mobile.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;

import app.list.adapter.CollectAdapter;
import app.ui.base.BaseActivity;
import app.ui.fragment.BaseFragment;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.FavorTypeArticle;
import com.garvavio.mobile.bean.FavorTypeTopic;
import com.garvavio.mobile.bean.FavorTypeVideo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment passes itself as the LoadingView argument of its callbacks, so that type must come
 * from BaseFragment, since this class only implements OnLoadMoreListener.
 */
public class CollectArticleFragment extends BaseFragment implements MyRecyclerView.OnLoadMoreListener {
    RecyclerList recyclerList;
    CollectAdapter adapter;
    /**
     * page starts at 1 and is the page sent with each request; the callbacks clear items when it
     * is 1 and roll it back after a failed later page.
     */
    int page = 1;
    private int favorType;
    /**
     * A raw list lets the three bean kinds share it; initView hands this same instance to the
     * adapter, so the callbacks mutate it and notify instead of replacing it.
     */
    List items = new ArrayList<>();

    public static CollectArticleFragment newInstance(int type) {
        CollectArticleFragment fragment = new CollectArticleFragment();
        Bundle args = new Bundle();
        // Stored under "position"; initView reads it back as favorType, defaulting to 0, which
        // selects articles.
        args.putInt("position", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All three loaders call the same endpoint. They differ only in the "type" string and the bean
     * class the result is parsed into. App.getUserInfo() must return a user here, since its id is read
     * directly.
     */
    private void loadArticles() {
        HttpRequest request = HttpRequest.get("user/favorite-list");
        request.param("user_id", App.getUserInfo().id);
        request.param("page", page);
        request.param("type", "Article");
        request.asList(FavorTypeArticle.class).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CollectArticleCallback(this, this));
    }

    private void loadTopics() {
        HttpRequest request = HttpRequest.get("user/favorite-list");
        request.param("user_id", App.getUserInfo().id);
        request.param("page", page);
        request.param("type", "CirclePosts");
        request.asList(FavorTypeTopic.class).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CollectTopicCallback(this, this));
    }

    private void loadVideos() {
        HttpRequest request = HttpRequest.get("user/favorite-list");
        request.param("user_id", App.getUserInfo().id);
        request.param("page", page);
        request.param("type", "Video");
        request.asList(FavorTypeVideo.class).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CollectVideoCallback(this, this));
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request. The callback then sees a page above 1 and appends
        // instead of clearing; a failed request lowers it again.
        this.page += 1;
        // An unknown favorType matches no case, so page rises without any request being sent.
        switch (favorType) {
            case 0:
                loadArticles();
                break;
            case 1:
                loadVideos();
                break;
            case 2:
                loadTopics();
                break;
        }
    }

    @Override
    public void loadData() {
        // loadData does not reset page, so a reload after load-more asks for the last page reached
        // and appends rather than clears.
        switch (favorType) {
            case 0:
                loadArticles();
                break;
            case 1:
                loadVideos();
                break;
            case 2:
                loadTopics();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_article;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        // favorType must be set here before any load, since both loadData and onLoadMore branch on
        // it.
        favorType = getArguments().getInt("position", 0);
        recyclerList.setOnLoadMoreListener(this);
        adapter = new CollectAdapter((BaseActivity) getActivity());
        adapter.setItems(items);
        recyclerList.setAdapter(adapter);
    }
}
