/*
 * Shows a mixed list of saved articles, videos and topics, each with its own layout.
 * getItemViewType maps an item's class to 0, 1 or 2, and onCreateViewHolder inflates the matching
 * layout. convert then casts the item by the holder's view type and calls the matching bind
 * method. Each bind method shows the title and saved time and sets a tap listener that opens the
 * detail screen, or shows the tv_null view when the item's data is missing. The listeners read the
 * context field directly, which is why it has package access.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.FavorTypeArticle;
import com.garvavio.mobile.bean.FavorTypeTopic;
import com.garvavio.mobile.bean.FavorTypeVideo;
import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.utils.AtUserParser;
import com.garvavio.mobile.utils.ContentUtils;
import com.garvavio.mobile.utils.IntentKeys;
import com.melnozo.utils.ImageLoader;
import com.shuyu.textutillib.RichTextView;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;

public class CollectAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Activity used for image loading, color lookup and starting screens from the listeners.
     */
    BaseActivity context;

    public CollectAdapter(BaseActivity context) {
        super(R.layout.item_collect);
        this.context = context;
    }

    /**
     * Any item that is neither an article nor a video, null included, gets type 2, the topic
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof FavorTypeArticle) {
            return 0;
        } else if (items.get(position) instanceof FavorTypeVideo) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, Object item) {
        // A null item keeps its row but hides it. Because holders are recycled, visibility is set
        // back on every other bind.
        if (item == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        switch (holder.getItemViewType()) {
            case 0:
                bindArticle(holder, position, (FavorTypeArticle) item);
                break;
            case 1:
                bindVideo(holder, position, (FavorTypeVideo) item);
                break;
            // Items that are not articles or videos must be FavorTypeTopic, since type 2 casts to
            // it.
            case 2:
                bindTopic(holder, position, (FavorTypeTopic) item);
                break;
        }
    }

    /**
     * Each view type gets its own layout, and the ids looked up in the bind methods must exist in
     * the matching one.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {//普通文章
            return RecyclerViewHolder.create(parent, R.layout.item_collect_artical);
        } else if (viewType == 1) {//视频
            return RecyclerViewHolder.create(parent, R.layout.item_collect_video);
        } else {//主题
            return RecyclerViewHolder.create(parent, R.layout.item_collect_topic);
        }
    }

    private void bindArticle(RecyclerViewHolder holder, int position, FavorTypeArticle item) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_null = holder.getView(R.id.tv_null);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv = holder.getView(R.id.iv);
        RelativeLayout rl_iv = holder.getView(R.id.rl_iv);
        // With data, the title, image and time are filled in; without it, only the tv_null view is
        // shown.
        if (item.data != null) {
            tv_null.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            rl_iv.setVisibility(View.VISIBLE);
            tv_title.setText(item.data.title);
            ImageLoader.load(context, item.data.thumb, iv);
            // The saved time is the raw created_at string after a fixed label.
            tv_time.setText("收藏于  " + item.created_at);
            // The listener reads item.data.id on tap, and it is only set here, where data is
            // present.
            holder.itemView.setOnClickListener(new FavorArticleClickListener(this, item));
        } else {
            tv_null.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            rl_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as bindArticle, applied to the video layout, with a tap that opens the video
     * screen.
     */
    private void bindVideo(RecyclerViewHolder holder, int position, FavorTypeVideo item) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_null = holder.getView(R.id.tv_null);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv = holder.getView(R.id.iv);
        RelativeLayout rl_iv = holder.getView(R.id.rl_iv);
        if (item.data != null) {
            tv_null.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            rl_iv.setVisibility(View.VISIBLE);
            tv_title.setText(item.data.title);
            ImageLoader.load(context, item.data.thumb, iv);
            tv_time.setText("收藏于  " + item.created_at);
            holder.itemView.setOnClickListener(new FavorVideoClickListener(this, item));
        } else {
            tv_null.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            rl_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Topic titles are rich text: topics and mentioned users parsed from the title are coloured
     * and made tappable.
     */
    private void bindTopic(RecyclerViewHolder holder, int position, FavorTypeTopic item) {
        RichTextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_null = holder.getView(R.id.tv_null);
        TextView tv_time = holder.getView(R.id.tv_time);
        if (item.data != null) {
            tv_null.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            // Colors are set before the text is applied by the setRichText(...) call below.
            tv_title.setTextColor(context.getResources().getColor(R.color.color_1D));
            tv_title.setTopicColor(context.getResources().getColor(R.color._5783B8));
            tv_title.setAtColor(context.getResources().getColor(R.color._5783B8));
            // A tapped topic opens TopicDetail2Activity with that topic's name as the extra.
            tv_title.setSpanTopicCallBackListener((view1, userModel) -> {
                Intent intent = new Intent(context, TopicDetail2Activity.class);
                intent.putExtra(IntentKeys.TOPIC_NAME, userModel.getTopicName());
                context.startActivity(intent);
            });
            // Taps on mentioned users go to SpanUserClickListener.
            tv_title.setSpanAtUserCallBackListener(new SpanUserClickListener(this));
            ArrayList<TopicModel> topics = ContentUtils.parseTopics(context, item.data.title);
            ArrayList<UserModel> atuser = AtUserParser.parseAtUsers(context, item.data.title);
            // The topic and user lists are parsed from the same title text they are applied to.
            tv_title.setRichText(item.data.title, atuser, topics);
            tv_time.setText("收藏于  " + item.created_at);
            holder.itemView.setOnClickListener(new FavorTopicClickListener(this, item));
        } else {
            tv_null.setVisibility(View.VISIBLE);
            // The topic layout has no image block, so only the title is hidden here.
            tv_title.setVisibility(View.GONE);
        }
    }
}
