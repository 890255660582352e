/*
 * Opens PostDetailAty for a saved topic, passing the owning CollectAdapter's context and the
 * topic's data id as a string.
 */
package app.list.adapter;

import android.view.View;

import com.garvavio.mobile.bean.FavorTypeTopic;
import com.garvavio.mobile.ui.activity.PostDetailAty;

class FavorTopicClickListener implements View.OnClickListener {
    final FavorTypeTopic topic;
    final CollectAdapter owner;

    FavorTopicClickListener(CollectAdapter owner, FavorTypeTopic topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        PostDetailAty.startPostDetail(owner.context, topic.data.id + "");
    }
}
