/*
 * Binds topic search results: the logo, the bare topic name, comment and follow counts, and a
 * follow button whose selected state and label come from followd. Follow taps are passed by
 * bind-time position to the SearchFollowClickListener placed in the public listener field. Row
 * taps open TopicDetail2Activity for the topic name. Both constructors store only the activity, so
 * the fragment field stays null and the activity branches are the ones taken.
 */
package app.feed.adapter;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.TopicSearch;
import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.utils.IntentKeys;
import com.melnozo.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Function:    话题页搜索的适配器
 */
public class TopicSearchAdapter extends HeaderFooterAdapter<TopicSearch> {

    /**
     * Set by the owner; follow taps are dropped while it is null.
     */
    public SearchFollowClickListener listener;
    private Activity activity;
    private Fragment fragment;

    public TopicSearchAdapter(Activity activity) {
        super(R.layout.item_movent_topic);
        this.activity = activity;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final int pos, final TopicSearch item) {

        // With fragment null, the image is loaded with the activity's base context.
        ImageLoader.load(fragment != null ? fragment.getContext() : activity.getBaseContext(),
                item.logo, (ImageView) holder.getView(R.id.iv_topic_item),
                R.mipmap.iv_holder,
                R.mipmap.iv_holder);

        // Unlike the other topic rows, the name is shown without surrounding # marks.
        holder.setText(R.id.tv_topicHostTitle, item.name);
        // The label is the prefix followed by the number; for example, a comment_count of 3 prints
        // the prefix then 3.
        holder.setText(R.id.tv_commentNum, String.format("%s%d", "评论数：", item.comment_count));
        holder.setText(R.id.tv_followNum, String.format("%s%d", "关注度：", item.follow_count));

        TextView tvFollow = (TextView) holder.getView(R.id.tv_isFollow);
        tvFollow.setSelected(item.followd);

        if (item.followd) {
            tvFollow.setText("已关注");
        } else {
            tvFollow.setText("+关注");
        }

        tvFollow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFollowClick(pos);
            }
        });

        holder.itemView.setOnClickListener(v -> {

            if (fragment != null) {
                Intent intent = new Intent(fragment.getContext(), TopicDetail2Activity.class);
                intent.putExtra(IntentKeys.TOPIC_NAME, item.name);
                fragment.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(activity, TopicDetail2Activity.class);
                intent.putExtra(IntentKeys.TOPIC_NAME, item.name);
                activity.startActivity(intent);
            }

        });

    }

    public TopicSearchAdapter(Activity activity, ArrayList<TopicSearch> datas) {
        super(R.layout.item_movent_topic);
        this.activity = activity;
        items = datas;
    }

    public interface SearchFollowClickListener {
        void onFollowClick(int pos);
    }
}
