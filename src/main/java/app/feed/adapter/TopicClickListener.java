/*
 * Topic-span callback for TopPostsAdapter rows: it opens TopicDetail2Activity for the tapped
 * topic, passing its name under IntentKeys.TOPIC_NAME.
 */
package app.feed.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.utils.IntentKeys;
import com.shuyu.textutillib.listener.SpanTopicCallBack;
import com.shuyu.textutillib.model.TopicModel;

class TopicClickListener implements SpanTopicCallBack {
    final TopPostsAdapter adapter;
    final RecyclerViewHolder holder;

    TopicClickListener(TopPostsAdapter adapter, RecyclerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view, TopicModel topic) {
        // The context comes from the bound row's item view, so the adapter needs no stored
        // activity or fragment to start the screen.
        Intent intent = new Intent(holder.itemView.getContext(), TopicDetail2Activity.class);
        intent.putExtra(IntentKeys.TOPIC_NAME, topic.getTopicName());
        holder.itemView.getContext().startActivity(intent);
    }
}
