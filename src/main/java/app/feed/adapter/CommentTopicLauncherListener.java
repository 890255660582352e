/*
 * Opens the topic screen for a topic span tapped in a comment's reply preview.
 */
package app.feed.adapter;

import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.model.TopicModel;

class CommentTopicLauncherListener implements SpanTopicCallBack {
    final RecyclerViewHolder holder;

    final CommentAdapter adapter;

    CommentTopicLauncherListener(CommentAdapter owner, RecyclerViewHolder holder) {
        super();
        this.adapter = owner;
        this.holder = holder;
    }


    @Override
    public void onClick(View view, TopicModel topicModel) {
        // TopicDetail2Activity.start builds the launch itself; only the row's context and the
        // span's topic name are passed in.
        TopicDetail2Activity.start(holder.itemView.getContext(), topicModel.getTopicName());
    }
}
