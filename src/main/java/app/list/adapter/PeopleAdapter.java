/*
 * Binds a user-page list that mixes Reply, Follow, Fans and other objects into separate layouts
 * picked by view type. The host activity is the image-loading context, the starting point for
 * detail and profile screens, and the lifecycle and loading view for follow requests. Reply rows
 * reuse ReplyAdapter.bindReply. Follow and fans rows show the other user's avatar, name and fan
 * count, and fans rows add a follow button. requestFollow posts a follow call; on success its
 * FollowRequestCallback flips the user's followd flag and rebinds the whole list.
 */
package app.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Fans;
import com.garvavio.mobile.bean.Follow;
import com.garvavio.mobile.bean.Reply;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.http.request.PostRequestBuilder;
import com.garvavio.mobile.ui.activity.ArticleActivity;
import com.garvavio.mobile.ui.activity.VideoActivity;
import com.melnozo.utils.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PeopleAdapter extends HeaderFooterAdapter<Object> {
    /**
     * Read by the listener classes in this package, such as PeopleProfileClickListener, to start
     * screens.
     */
    BaseActivity host;

    public PeopleAdapter(BaseActivity host) {
        super(R.layout.item_people_post);
        this.host = host;
    }

    // view types: 1000 reply, 1001 follow, 1002 fans
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1000 inflates item_reply, 1001 inflates item_follow1 and 1002 inflates item_fans1; other
        // types fall through to the base adapter.
        if (viewType == 1000) {
            return RecyclerViewHolder.create(parent, R.layout.item_reply);
        } else if (viewType == 1001) {
            return RecyclerViewHolder.create(parent, R.layout.item_follow1);
        } else if (viewType == 1002) {
            return RecyclerViewHolder.create(parent, R.layout.item_fans1);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getDataItemViewType(int position) {
        Object data = items.get(position);
        if (data instanceof Reply) {
            return 1000;
        } else if (data instanceof Follow) {
            return 1001;
        } else if (data instanceof Fans) {
            return 1002;
        }
        // Items of other classes get the base adapter's type, which onCreateViewHolder then also
        // passes to the base.
        return super.getDataItemViewType(position);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final int position, Object data) {
        // The row bound at position 0 gets its own background shape, and every later row gets the
        // other one.
        if (position == 0) {
            holder.itemView.setBackgroundResource(R.drawable.shape_bg_item_other);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_bg_item_other1);
        }
        if (data instanceof Reply) {
            final Reply reply = (Reply) data;
            // The tap handling below repeats ReplyAdapter.convert: Video and Article replies open
            // their screens, and other types ignore the tap.
            ReplyAdapter.bindReply(holder, position, reply);
            if (reply.data != null) {
                holder.itemView.setOnClickListener(view -> {
                    if ("Video".equals(reply.type)) {
                        VideoActivity.start(host, reply.data.id);
                    } else if ("Article".equals(reply.type)) {
                        ArticleActivity.start(host, reply.data.id);
                    }
                });
            } else {
                // Clears any listener a recycled row may still carry from an earlier reply.
                holder.itemView.setOnClickListener(null);
            }
        } else if (data instanceof Follow) {
            final UserInfo follow = ((Follow) data).target;
            if (follow != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                ImageLoader.load(host, follow.avatarUrl, (ImageView) holder.getView(R.id.iv_head), R.mipmap.iv_holder, R.mipmap.iv_holder);
                holder.setText(R.id.tv_name, follow.nickname);
                holder.setText(R.id.tv_fans_num, "粉丝：" + follow.fansCount);
                holder.itemView.setOnClickListener(new PeopleProfileClickListener(this, follow));
            } else {
                // INVISIBLE hides a follow with no target user but keeps the row's space.
                holder.itemView.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(null);
            }
        } else if (data instanceof Fans) {
            final UserInfo follow = ((Fans) data).follow;
            final TextView tvFollow = (TextView) holder.getView(R.id.tv_follow);
            if (follow != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                ImageLoader.load(host, follow.avatarUrl, (ImageView) holder.getView(R.id.iv_head), R.mipmap.iv_holder, R.mipmap.iv_holder);
                holder.setText(R.id.tv_name, follow.nickname);
                holder.setText(R.id.tv_fans_num, "粉丝：" + follow.fansCount);
                // Users already followed (followd true) lose the button and its listener; null or
                // false shows the button with a fresh listener.
                if (follow.followd != null && follow.followd) {
                    tvFollow.setVisibility(View.INVISIBLE);
                    tvFollow.setOnClickListener(null);
                } else {
                    tvFollow.setVisibility(View.VISIBLE);
                    tvFollow.setOnClickListener(new PeopleFansFollowClickListener(this, follow));
                }
                holder.itemView.setOnClickListener(new PeopleFansProfileClickListener(this, follow));
            } else {
                // Both listeners are cleared so a recycled row with no user reacts to no taps.
                holder.itemView.setVisibility(View.INVISIBLE);
                tvFollow.setOnClickListener(null);
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Posts user/follow with the user id. The stream is bound to the host's DESTROY event, and the
     * host doubles as the loading view.
     */
    void requestFollow(final UserInfo follow) {
        // On failure the callback only shows the returned message and leaves followd and the rows
        // unchanged.
        HttpRequest request = HttpRequest.post("user/follow");
        request.param("user_id", (Object) follow.id);
        ((PostRequestBuilder) request).asObject(String.class)
                .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FollowRequestCallback(this, host, follow));
    }
}
