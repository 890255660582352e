/*
 * Binds each followed-topic row of a recycler list from the item's nested target: its logo,
 * #name#, comment and follow counts, and a follow button whose look and text come from the
 * target's followd flag. Taps on the button are forwarded by position to whatever
 * FollowClickListener the owner stored in the public listener field. Taps elsewhere on the row
 * open TopicDetail2Activity for the topic's name. The constructor stores only a fragment, and both
 * the context choice and the navigation check the fragment before the activity field.
 */
package app.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.FollowTopic;
import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.utils.IntentKeys;
import com.melnozo.utils.ImageLoader;

/**
 * Function:    话题页的话题列表适配器
 */
public class FollowTopicAdapter extends HeaderFooterAdapter<FollowTopic> {


    /**
     * Set by the owner after construction; while it is null, follow-button taps do nothing.
     */
    public FollowClickListener listener;
    private Activity activity;
    private Fragment fragment;

    public FollowTopicAdapter(Fragment fragment) {
        super(R.layout.item_movent_topic);
        this.fragment = fragment;

    }

    @Override
    public void convert(RecyclerViewHolder holder, final int pos, final FollowTopic item) {

        Context context = fragment != null ? fragment.getContext() : activity.getBaseContext();

        // Any exception from the logo load is dropped, so the labels and listeners below are still
        // bound for this row.
        try {
            ImageLoader.load(context,
                    item.target.logo, (ImageView) holder.getView(R.id.iv_topic_item),
                    R.mipmap.iv_holder,
                    R.mipmap.iv_holder);
        } catch (Exception e) {
            //异常情况
        }

        holder.setText(R.id.tv_topicHostTitle, "#" + item.target.name + "#");
        // Each count label is the fixed prefix followed by the number; for example, a
        // comment_count of 12 prints the prefix and then 12.
        holder.setText(R.id.tv_commentNum, String.format("%s%d", "评论：", item.target.comment_count));
        holder.setText(R.id.tv_followNum, String.format("%s%d", "关注：", item.target.follow_count));

        TextView tvFollow = (TextView) holder.getView(R.id.tv_isFollow);
        // Selected state drives the button's look, and the text below picks one of two labels, so
        // a recycled row never keeps the previous item's follow state.
        tvFollow.setSelected(item.target.followd);
        if (item.target.followd) {
            tvFollow.setText("已关注");
        } else {
            tvFollow.setText("+关注");
        }

        tvFollow.setOnClickListener(v -> {
            if (listener != null) {
                // pos is the position this row had when it was bound.
                listener.onFollowClick(pos);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (fragment != null) {
                Intent intent = new Intent(fragment.getContext(), TopicDetail2Activity.class);
                intent.putExtra(IntentKeys.TOPIC_NAME, item.target.name);
                fragment.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(activity, TopicDetail2Activity.class);
                intent.putExtra(IntentKeys.TOPIC_NAME, item.target.name);
                activity.startActivity(intent);
            }
        });

    }



    public interface FollowClickListener {
        void onFollowClick(int pos);
    }
}
