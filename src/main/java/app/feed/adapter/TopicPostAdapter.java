/*
 * Binds topic rows for a circle's topic list from flat topic beans: the logo, #name#, two counts,
 * and a follow button driven by circlefollowd. Follow taps reach the owner through the public
 * listener field, carrying the row's bind-time position. Row taps open TopicDetail2Activity with
 * the topic name. Both constructors store a fragment, and the context and navigation use it
 * whenever it is non-null.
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
import com.garvavio.mobile.bean.MoventsTopicPostBean;
import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.utils.IntentKeys;
import com.melnozo.utils.ImageLoader;

import java.util.ArrayList;

public class TopicPostAdapter extends HeaderFooterAdapter<MoventsTopicPostBean> {


    private Activity activity;
    /**
     * Supplied by the owner; while it is null, follow taps are ignored.
     */
    public TopicPostFollowClickListener listener;
    private Fragment fragment;

    public TopicPostAdapter(Fragment fragment) {
        super(R.layout.item_movent_topic);
        this.fragment = fragment;

    }

    @Override
    public void convert(RecyclerViewHolder holder, final int pos, final MoventsTopicPostBean item) {
        ImageLoader.load(fragment != null ? fragment.getContext() : activity.getBaseContext(),
                item.logo, (ImageView) holder.getView(R.id.iv_topic_item),
                R.mipmap.iv_holder,
                R.mipmap.iv_holder);

        holder.setText(R.id.tv_topicHostTitle, "#" + item.name + "#");
        // Each label is the prefix followed by the count; for example, 7 prints the prefix then 7.
        // comment_count goes to tv_followNum and follow_count goes to tv_commentNum.
        holder.setText(R.id.tv_followNum, String.format("%s%d", "评论：", item.comment_count));
        holder.setText(R.id.tv_commentNum, String.format("%s%d", "关注：", item.follow_count));

        TextView tvFollow = (TextView) holder.getView(R.id.tv_isFollow);
        // Selected state and label text both come from circlefollowd, so a recycled row shows this
        // item's follow state.
        tvFollow.setSelected(item.circlefollowd);

        if (item.circlefollowd) {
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
                // The detail page receives the topic only by its name, under
                // IntentKeys.TOPIC_NAME.
                intent.putExtra(IntentKeys.TOPIC_NAME, item.name);
                fragment.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(activity, TopicDetail2Activity.class);
                intent.putExtra(IntentKeys.TOPIC_NAME, item.name);
                activity.startActivity(intent);
            }
        });
    }

    public TopicPostAdapter(Fragment fragment, ArrayList<MoventsTopicPostBean> datas) {
        super(R.layout.item_movent_topic);
        this.fragment = fragment;
        items = datas;
    }

    public interface TopicPostFollowClickListener {
        void onFollowClick(int pos);
    }
}
