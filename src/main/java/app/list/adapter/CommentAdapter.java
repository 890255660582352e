/*
 * Binds Comment rows with the author's avatar and name, the content, like count, like state and
 * time, and a nested list of replies. Content taps and like taps go to an optional
 * CommentActionListener. Like taps pass through a CommentLikeClickListener that reads this
 * adapter's listener field. Tapping the avatar opens the author's profile.
 */
package app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Comment;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ListUtils;

public class CommentAdapter extends HeaderFooterAdapter<Comment> {
    /**
     * May be null; both tap paths check it before calling.
     */
    CommentActionListener listener;
    private BaseActivity context;

    /**
     * onLikeClick gets the bound position along with the comment id; onContentClick gets only the
     * id.
     */
    public interface CommentActionListener {
        void onLikeClick(int position, String id);

        void onContentClick(String id);
    }

    public CommentAdapter(BaseActivity context, CommentActionListener listener) {
        super(R.layout.item_comment);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, Comment comment) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        // Avatar, name and profile tap are set when the comment has a user, and cleared otherwise so
        // a recycled row keeps no other user's.
        if (comment.user != null) {
            ImageLoader.load(context, comment.user.avatarUrl, iv_head, R.mipmap.iv_holder, R.mipmap.iv_holder);
            holder.setText(R.id.tv_name, comment.user.nickname);
            iv_head.setOnClickListener(v -> {
                OtherPeopleActivity.start(context, comment.user.id);
            });
        } else {
            ImageLoader.load(context, null, iv_head, R.mipmap.iv_holder, R.mipmap.iv_holder);
            holder.setText(R.id.tv_name, "");
            iv_head.setOnClickListener(null);
        }
        TextView tvCom = holder.getView(R.id.tv_content);
        tvCom.setOnClickListener(v -> {
            if (listener != null) {
                listener.onContentClick(comment.id);
            }
        });
        tvCom.setText(comment.content);
        // like_count is turned into text by string concatenation.
        holder.setText(R.id.tv_num, comment.like_count + "");
        holder.setText(R.id.tv_time, comment.created_at);
        ImageView iv_apprise = holder.getView(R.id.iv_apprise);
        // Both branches set the icon, so a recycled row never keeps the previous comment's like
        // state.
        if (comment.liked) {
            iv_apprise.setImageResource(R.mipmap.zan_yellow);
        } else {
            iv_apprise.setImageResource(R.mipmap.zan_gray);
        }
        ListView listView = holder.getView(R.id.list_view);
        // The reply ListView keeps one CommentReplyAdapter and swaps its items on rebind. An empty
        // or missing reply list hides the view and drops the adapter, so the next non-empty list
        // builds a new adapter.
        if (ListUtils.isEmpty(comment.reply)) {
            listView.setVisibility(View.GONE);
            listView.setAdapter(null);
        } else {
            if (listView.getAdapter() == null) {
                listView.setAdapter(new CommentReplyAdapter(comment.reply));
            } else {
                ((CommentReplyAdapter) listView.getAdapter()).setItems(comment.reply);
            }
            listView.setVisibility(View.VISIBLE);
        }
        // The position is captured when the row is bound, not read at tap time.
        holder.getView(R.id.ll_apprise).setOnClickListener(new CommentLikeClickListener(this, position, comment));
    }
}
