/*
 * Binds pinned-post rows. The title is shown as rich text, with @-mentions and topics parsed from
 * it and colored, and span taps go to the two callback listeners built with this adapter. A tap on
 * the row opens the post's detail page.
 */
package app.feed.adapter;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.ui.activity.PostDetailAty;
import com.garvavio.mobile.utils.AtUserParser;
import com.garvavio.mobile.utils.ContentUtils;
import com.shuyu.textutillib.RichTextView;

import java.util.ArrayList;

public class TopPostsAdapter extends HeaderFooterAdapter<PostsRecommendBean> {
    private AppCompatActivity activity;

    public TopPostsAdapter(AppCompatActivity activity, ArrayList<PostsRecommendBean> datas) {
        super(R.layout.item_top_set);
        items = datas;
        this.activity = activity;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final int pos, final PostsRecommendBean item) {
        RichTextView tvTitle = (RichTextView) holder.getView(R.id.tv_topTitle);
        // 0xFF5783B8 is an opaque ARGB color, used for both topic and @ spans.
        tvTitle.setTopicColor(0xFF5783B8);
        tvTitle.setAtColor(0xFF5783B8);
        tvTitle.setRichText(item.title, AtUserParser.parseAtUsers(holder.itemView.getContext(), item.title),
                ContentUtils.parseTopics(holder.itemView.getContext(), item.title));
        tvTitle.setSpanAtUserCallBackListener(new TopicEmptyUserListener(this));
        tvTitle.setSpanTopicCallBackListener(new TopicClickListener(this, holder));
        holder.itemView.setOnClickListener(v -> {
            // The numeric id is turned into a string by concatenation; for example, 42 becomes
            // "42".
            PostDetailAty.startPostDetail(holder.itemView.getContext(), item.id + "");
        });
    }

}
