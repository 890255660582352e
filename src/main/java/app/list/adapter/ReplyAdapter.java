/*
 * Binds Reply items into item_reply rows and exposes that binding as the static bindReply, which
 * PeopleAdapter also uses for its reply rows. bindReply fills the time, content, target title,
 * like count and tag according to the reply type and whether the reply has data. convert adds a
 * tap that opens the video or article detail screen from the host activity.
 */
package app.list.adapter;

import android.view.View;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Reply;
import com.garvavio.mobile.ui.activity.ArticleActivity;
import com.garvavio.mobile.ui.activity.VideoActivity;
import com.melnozo.utils.ScreenUtils;

public class ReplyAdapter extends HeaderFooterAdapter<Reply> {
    private final BaseActivity host;

    public ReplyAdapter(BaseActivity host) {
        super(R.layout.item_reply);
        this.host = host;
    }

    /**
     * Hides the likes and the tag first, then shows only what the reply type calls for, so
     * recycled rows start from a known state.
     */
    public static void bindReply(RecyclerViewHolder holder, int position, final Reply item) {

        holder.setText(R.id.tv_time, "回复于：" + item.created_at);
        holder.setText(R.id.tv_reply, item.content);
        TextView tvTarget = (TextView) holder.getView(R.id.tv_taret);
        TextView tvApprise = (TextView) holder.getView(R.id.tv_apprise);
        TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
        tvApprise.setVisibility(View.INVISIBLE);
        tvTag.setVisibility(View.INVISIBLE);
        if (item.data != null) {
            tvApprise.setText(item.data.like_count + "个赞");
            // Forum tags use gray text on white, and category tags use pink text with a pink
            // stroke; with neither, the tag text is emptied.
            if (item.data.forum != null) {
                tvTag.setTextColor(ScreenUtils.getColor(R.color.gray_sec));
                tvTag.setBackgroundResource(android.R.color.white);
                tvTag.setText(item.data.forum.name);
            } else if (item.data.category != null) {
                tvTag.setTextColor(ScreenUtils.getColor(R.color.pink));
                tvTag.setBackgroundResource(R.drawable.stroke_pink);
                tvTag.setText(item.data.category.catName);
            } else {
                tvTag.setText("");
            }
            // Article and BBSPosts show likes and tag, Activities shows the tag only and Video
            // shows likes only; any other type shows neither but still makes the target line
            // visible.
            if ("Article".equals(item.type) || "BBSPosts".equals(item.type)) {
                tvApprise.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.VISIBLE);
                if ("Article".equals(item.type)) {
                    // Example: an article titled "Goals" reads "[文章]\tGoals", and a post with that
                    // title reads "[原帖]\tGoals".
                    tvTarget.setText("[文章]" + "\t" + item.data.title);
                } else {
                    tvTarget.setText("[原帖]" + "\t" + item.data.title);
                }
            } else if ("Activities".equals(item.type)) {
                tvTarget.setText(item.data.title);
                tvTag.setVisibility(View.VISIBLE);
            } else if ("Video".equals(item.type)) {
                tvTarget.setText("视频" + "\t" + item.data.title);
                tvApprise.setVisibility(View.VISIBLE);
            }
            tvTarget.setVisibility(View.VISIBLE);
        } else {
            // With no data, the target line is removed from the layout and the tag and like texts
            // are cleared.
            tvTag.setBackgroundResource(android.R.color.white);
            tvTarget.setVisibility(View.GONE);
            tvApprise.setText("");
            tvTag.setText("");
        }
    }

    @Override
    public void convert(final RecyclerViewHolder holder, int position, final Reply item) {
        bindReply(holder, position, item);
        if (item.data != null) {
            holder.itemView.setOnClickListener(view -> {
                // Only Video and Article replies navigate; BBSPosts and Activities rows accept the
                // tap but do nothing.
                if ("Video".equals(item.type)) {
                    VideoActivity.start(host, item.data.id);
                } else if ("Article".equals(item.type)) {
                    ArticleActivity.start(host, item.data.id);
                }
            });
        } else {
            // A recycled row must not keep the previous reply's tap.
            holder.itemView.setOnClickListener(null);
        }
    }
}
