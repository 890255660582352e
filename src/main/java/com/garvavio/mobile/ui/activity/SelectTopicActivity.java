/*
 * Lets the user pick a topic from a vertical list filled by a request for followed topics. Tapping
 * a row pushes that topic to TopicEventBus and closes the screen. initData wires the editor-action
 * listener, the layout manager and an adapter built over the topics field, then starts the load.
 * Both the back button and a pick close through finish.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.TopicEventBus;
import app.feed.adapter.TopicSelectAdapter;
import app.ui.base.BaseActivity;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.MoventsFavor;
import com.garvavio.mobile.bean.Topic;
import com.garvavio.mobile.http.request.HttpRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class SelectTopicActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    EditText etTopic;
    RecyclerView recyclerView;

    TopicSelectAdapter adapter;
    /**
     * Backs the adapter. onItemClick indexes into it by row position, so its order must match the
     * rows shown.
     */
    ArrayList<Topic> topics = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_topic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etTopic.setOnEditorActionListener(new TopicEditorActionListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TopicSelectAdapter(this, topics);
        recyclerView.setAdapter(adapter);
        loadFollowTopics();
        etTopic.requestFocus();
        adapter.setItemClickListener(this);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void finish() {
        // Both exits come through here, so any loading indicator is cleared before closing. The 0
        // means no enter animation; only the right-slide exit plays.
        hideLoading();
        super.finish();
        overridePendingTransition(0, R.anim.activity_right_out);
    }

    // 关注的主题
    public void loadFollowTopics() {
        // The request asks for followed topics with type=1, and the reply is parsed as
        // MoventsFavor.
        HttpRequest request = HttpRequest.get("circle/index/follow");
        request.param("type", 1);
        // bindUntilEvent ends the subscription at DESTROY, so SelectTopicFavorCallback is not
        // invoked after the activity is gone.
        request.asObject(MoventsFavor.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SelectTopicFavorCallback(this));
    }

    @Override
    public void onItemClick(View view, RecyclerViewHolder viewHolder, int position) {
        // position is used directly as an index into topics; an index outside the list would
        // throw.
        TopicEventBus.getInstance().push(topics.get(position));
        finish();
    }
}
