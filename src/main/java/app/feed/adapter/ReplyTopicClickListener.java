/*
 * Opens TopicDetail2Activity for a topic span tapped in a reply, passing the topic name as the
 * IntentKeys.TOPIC_NAME extra.
 */
package app.feed.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.utils.IntentKeys;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.model.TopicModel;

class ReplyTopicClickListener implements SpanTopicCallBack {
    final RecyclerViewHolder holder;

    final ReplyAdapter adapter;

    ReplyTopicClickListener(ReplyAdapter owner, RecyclerViewHolder holder) {
        super();
        this.adapter = owner;
        this.holder = holder;
    }


    @Override
    public void onClick(View view, TopicModel topicModel) {
        // The intent is built from the row view's context as it is at tap time.
        Intent intent = new Intent(holder.itemView.getContext(), TopicDetail2Activity.class);
        intent.putExtra(IntentKeys.TOPIC_NAME, topicModel.getTopicName());
        holder.itemView.getContext().startActivity(intent);
    }
}
