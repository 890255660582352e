/*
 * Searches topics by keyword and pages the results in a RecyclerList, with a follow button on each
 * row. The keyword is shared state: start() can seed it from a MoventsTopicHotBean, and both the
 * keyboard search action and the search icon replace it, each then asking the list to refresh.
 * onRefresh and onLoadMore both call loadSearch with the current keyword. A follow tap passes the
 * login check before followTopic looks the row up in topics.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.adapter.TopicSearchAdapter;
import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.FollowBean;
import com.garvavio.mobile.bean.MoventsTopicHotBean;
import com.garvavio.mobile.bean.TopicSearch;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.utils.StringUtils;
import com.melnozo.utils.ToastUtils;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class TopicSearchActivity extends BaseTitleActivity implements View.OnClickListener, MyRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener , TopicSearchAdapter.SearchFollowClickListener {
    RecyclerList mRecyclerListSearch;
    ArrayList<TopicSearch> topics = new ArrayList<TopicSearch>();
    private MoventsTopicHotBean searchBean;
    /**
     * Sent unchanged in every page request, so load-more keeps paging the last accepted search.
     */
    private String keyword = "";
    int page;
    private EditText searchEdit;
    TopicSearchAdapter adapter;
    /**
     * With a null bean no extra is put, so getParcelableExtra returns null in initData; the
     * keyword stays empty and the first refresh still runs.
     */
    public static void start(Context context, MoventsTopicHotBean bean) {
        Intent intent = new Intent(context, TopicSearchActivity.class);
        if (bean != null) {
            intent.putExtra("searchbean", bean);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        searchBean = getIntent().getParcelableExtra("searchbean");
        mRecyclerListSearch.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mRecyclerListSearch.setOnLoadMoreListener(this);
        mRecyclerListSearch.setOnRefreshListener(this);
        mRecyclerListSearch.setHasMore(true);
        adapter = new TopicSearchAdapter(this);
        adapter.listener = this;
        mRecyclerListSearch.setAdapter(adapter);
        if (searchBean != null) {
            keyword = searchBean.name;
            searchEdit.setText(keyword);
        }
        mRecyclerListSearch.triggerRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_search;
    }

    @Override
    public void initTitleBar(CustomTitlebar titleBar) {
        // Inflated with no parent, the search field is added to the left of the title bar.
        // searchEdit is only set here, so initData's setText needs this method to have run first.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_title_edit, null);
        titleBar.addLeftView(view);
        view.findViewById(R.id.img_search).setOnClickListener(this);
        searchEdit = view.findViewById(R.id.edt_search);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search takes the text exactly as typed, spaces and empty text included,
            // unlike the icon path below.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = v.getText().toString();
                mRecyclerListSearch.triggerRefresh();
                return true;
            }
            return false;
        });
    }

    /**
     * Sends page 1 on refresh and the page field otherwise, together with the current keyword; the
     * list result goes to TopicSearchCallback along with isRefresh.
     */
    private void loadSearch(boolean isRefresh) {
        HttpRequest.get("circle/topic-search")
                .param("page", isRefresh ? 1 : page)
                .param("keyword", keyword)
                .asList(TopicSearch.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TopicSearchCallback(this, this, isRefresh));
    }

    @Override
    public void onLoadMore() {
        // page moves on before the request, so after a refresh sets it to 1 the first load-more
        // asks for page 2.
        page++;
        loadSearch(false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadSearch(true);
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.img_search:
                // The icon strips every space; a rejected search keeps the keyword of the results
                // shown, so load-more still pages them.
                String typed = searchEdit.getText().toString().replace(" ", "");
                if (StringUtils.isEmpty(typed)) {
                    ToastUtils.show("搜索内容为空");
                    return;
                }
                keyword = typed;
                mRecyclerListSearch.triggerRefresh();
                break;
        }
    }

    @Override
    public void onFollowClick(int position) {

        // A null App.getUserInfo() counts as logged out and opens LoginActivity without a follow
        // request.
        if (App.getUserInfo() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        followTopic(position);
    }

    public void followTopic(int position) {
        // position indexes this activity's topics list, so it must match the adapter's rows; an
        // out-of-range value throws.
        int id = topics.get(position).id;
        // Follows that topic id as a CircleTopic; TopicSearchFollowCallback also gets the
        // position.
        HttpRequest.get("circle/follow")
                .param("id", id)
                .param("type", "CircleTopic")
                .asObject(FollowBean.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(new TopicSearchFollowCallback(this, this, position));
    }
}
