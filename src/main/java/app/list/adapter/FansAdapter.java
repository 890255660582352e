/*
 * Binds fan rows, each showing the user held in the Fans item's follow field. toggleFollow posts
 * to user/follow for as long as the host activity lives. On success FollowCallback flips followd
 * and refreshes the list, which hides that user's follow button.
 */
package app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseActivity;
import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Fans;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.http.request.PostRequestBuilder;
import com.melnozo.utils.ImageLoader;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 粉丝列表
 */
public class FansAdapter extends HeaderFooterAdapter<Fans> {

    /**
     * Supplies the context for image loading, the lifecycle for requests and the loading view for
     * callbacks.
     */
    BaseActivity host;


    public FansAdapter(BaseActivity host) {
        super(R.layout.item_fans);
        this.host = host;
    }


    @Override
    public void convert(RecyclerViewHolder holder, int position, Fans fans) {

        // A Fans item whose follow user is null becomes an invisible row with no click listeners.
        UserInfo user = fans.follow;

        TextView tvFollow = (TextView) holder.getView(R.id.tv_follow);

        if (user != null) {
            holder.itemView.setVisibility(View.VISIBLE);

            ImageLoader.load(host, user.avatarUrl, (ImageView) holder.getView(R.id.iv_head), R.mipmap.iv_holder, R.mipmap.iv_holder);

            holder.setText(R.id.tv_name, user.nickname);
            holder.setText(R.id.tv_fans_num, "粉丝：" + user.fansCount);


            // Already-followed users get an invisible, inert follow button; INVISIBLE keeps its
            // space so rows stay aligned.
            if (user.followd != null && user.followd) {
                tvFollow.setVisibility(View.INVISIBLE);
                tvFollow.setOnClickListener(null);
            } else {
                tvFollow.setVisibility(View.VISIBLE);
                tvFollow.setOnClickListener(new FansFollowClickListener(this, user));
            }

            holder.itemView.setOnClickListener(new FansProfileClickListener(this, user));

        } else {
            // Listeners are cleared so a recycled view does not keep acting on the user it showed
            // before.
            holder.itemView.setVisibility(View.INVISIBLE);

            tvFollow.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }

    }


    /**
     * Posts user_id to user/follow; the stream stops when the host activity is destroyed, and
     * results go to FollowCallback.
     */
    void toggleFollow(UserInfo user) {
        HttpRequest request = HttpRequest.post("user/follow");

        request.param("user_id", (Object) user.id);


        ((PostRequestBuilder) request).asObject(String.class)
                .compose(host.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new FollowCallback(this, host, user));

    }

}
