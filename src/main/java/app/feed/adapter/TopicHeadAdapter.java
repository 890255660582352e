/*
 * Binds hot-topic header cards: the topic name wrapped in # marks, a heat figure built from
 * follow_count, and the topic logo, loaded with the fragment's context. A tap on the card opens
 * the topic's detail page by name through TopicDetail2Activity.start.
 */
package app.feed.adapter;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.MoventsTopicHotBean;
import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.melnozo.utils.ImageLoader;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;

/**
 * Function:    圈子Application话题的头部适配器：点击头部的按钮要跳转到相关的话题页面
 */
public class TopicHeadAdapter extends HeaderFooterAdapter<MoventsTopicHotBean> {


    private Fragment fragment;

    public TopicHeadAdapter(Fragment fragment) {
        super(R.layout.item_movents_topic_head);
        this.fragment = fragment;

    }

    @Override
    public void convert(RecyclerViewHolder holder, int pos, final MoventsTopicHotBean item) {

        holder.setText(R.id.tv_topHotTitle, "#" + item.name + "#");
        // The number comes first and the label after it; for example, a follow_count of 120 prints
        // 120 followed by the label.
        holder.setText(R.id.tv_hotCount, String.format("%d%s", item.follow_count, "热度"));

        RichTextView tvTitle = (RichTextView) holder.getView(R.id.tv_forumName);

        ArrayList<UserModel> topicAt = new ArrayList<>();
        ArrayList<TopicModel> topicTopic = new ArrayList<>();

        // Each bind hands the rich text view new, empty @-user and topic lists.
        tvTitle.setNameList(topicAt);
        tvTitle.setTopicList(topicTopic);

        ImageLoader.load(fragment.getContext(), item.logo,
                (ImageView) holder.getView(R.id.img_toppicHeadPic),
                R.mipmap.iv_holder, R.mipmap.iv_holder);

        holder.itemView.setOnClickListener(v -> {
            TopicDetail2Activity.start(fragment.getContext(), item.name);
        });
    }

    public TopicHeadAdapter(Fragment fragment, ArrayList<MoventsTopicHotBean> datas) {
        super(R.layout.item_movents_topic_head);
        this.fragment = fragment;
        // The given list is stored as the items without copying.
        items = datas;
    }
}
