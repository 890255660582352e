/*
 * Binds a mixed home feed of Article, Video and other objects into three layouts chosen by view
 * type. getDataItemViewType maps each item to a type, and onCreateViewHolder inflates the matching
 * layout. convert fills article and video rows and opens their detail screens on tap; picture rows
 * are inflated but left unbound. The fragment supplies the context for image loads and the
 * activity for starting screens.
 */
package app.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Article;
import com.garvavio.mobile.bean.Video;
import com.garvavio.mobile.ui.activity.ArticleActivity;
import com.garvavio.mobile.ui.activity.VideoActivity;
import com.melnozo.utils.ImageLoader;

/**
 * 首页
 */

public class IndexAdapter extends HeaderFooterAdapter<Object> {
    private Fragment fragment;

    public IndexAdapter(Fragment fragment) {
        super(R.layout.item_index);
        this.fragment = fragment;
    }

    // view types: 1000 pictures, 1001 article, 1002 video
    @Override
    public int getDataItemViewType(int position) {
        // Articles map to 1001 and videos to 1002. Any other item is a picture item, type 1000,
        // which picks the picture layout.
        Object data = getItem(position);
        if (data instanceof Article) {
            return 1001;
        } else if (data instanceof Video) {
            return 1002;
        }
        return 1000;
    }

    /**
     * Type 1000 inflates item_index_pics, 1001 inflates item_index and 1002 inflates
     * item_index_video; any other type goes to the base implementation.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            return RecyclerViewHolder.create(parent, R.layout.item_index_pics);
        } else if (viewType == 1001) {
            return RecyclerViewHolder.create(parent, R.layout.item_index);
        } else if (viewType == 1002) {
            return RecyclerViewHolder.create(parent, R.layout.item_index_video);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final int position, Object data) {
        // Articles are tested first and picture layouts second, by layout id, so only non-Article
        // items on item_index_pics skip binding.
        if (data instanceof Article) {
            final Article article = (Article) data;
            holder.setText(R.id.tv_title, article.title);
            // With no category the tag is INVISIBLE, so it keeps its space in the layout.
            if (article.category != null) {
                holder.setText(R.id.tv_tag, article.category.catName);
                holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_tag).setVisibility(View.INVISIBLE);
            }
            View top = holder.getView(R.id.tv_top);
            // Only the exact value "0" hides the top badge; any other value shows it.
            top.setVisibility(article.is_top.equals("0") ? View.GONE : View.VISIBLE);

            holder.setText(R.id.tv_time, article.createdAt);
            holder.setText(R.id.tv_comment, article.comment_count + "评论");
            ImageView image = (ImageView) holder.getView(R.id.iv);
            ImageLoader.load(fragment.getContext(), article.thumb, image, R.mipmap.iv_holder, R.mipmap.iv_holder);
            // The lambda captures this row's article, so a recycled holder gets a fresh listener
            // on each bind.
            holder.itemView.setOnClickListener(view -> {
                ArticleActivity.start(fragment.getActivity(), article.id);
            });
        } else if (holder.getLayoutId() == R.layout.item_index_pics) {
            // picture items are not bound here
        } else if (data instanceof Video) {
            final Video video = (Video) data;
            holder.setText(R.id.tv_content, video.title);
            holder.setText(R.id.tv_long, video.seconds);
            // Example: a viewCount of 12 shows as "12次播放".
            holder.setText(R.id.tv_num, video.viewCount + "次播放");
            ImageView image = (ImageView) holder.getView(R.id.iv);
            ImageLoader.load(fragment.getContext(), video.thumb, image, R.mipmap.iv_holder, R.mipmap.iv_holder);
            holder.itemView.setOnClickListener(view -> {
                VideoActivity.start(fragment.getActivity(), video.id);
            });
        }

    }
}
