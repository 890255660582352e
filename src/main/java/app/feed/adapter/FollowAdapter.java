/*
 * Binds rows of users from UserInfo items: avatar, nickname, fan count and a follow button whose
 * text, selection and color follow the followd flag. Taps on the button or on the row go to the
 * public FollowListener with the bound position. The adapter itself never changes followd.
 */
package app.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.UserInfo;
import com.cbman.roundimageview.RoundImageView;
import com.melnozo.utils.ImageLoader;

import java.util.ArrayList;

public class FollowAdapter extends HeaderFooterAdapter<UserInfo> {
    /**
     * 监听器
     */
    public FollowListener listener;


    private Activity activity;
    private Fragment fragment;

    /**
     * The caller's list becomes items directly, without copying.
     */
    public FollowAdapter(Activity activity, ArrayList<UserInfo> follows) {
        super(R.layout.item_follow);
        this.activity = activity;
        this.items = follows;
    }


    @Override
    public void convert(RecyclerViewHolder holder, int position, UserInfo follow) {
        // Uses the fragment's context when a fragment is set, otherwise the activity's base
        // context, so activity must be non-null then.
        Context context = fragment != null ? fragment.getContext() : activity.getBaseContext();
        RoundImageView imageView = (RoundImageView) holder.getView(R.id.iv_head);
        ImageLoader.load(context, follow.avatarUrl, imageView, R.mipmap.iv_holder, R.mipmap.iv_holder);
        holder.setText(R.id.tv_name, follow.nickname);
        holder.setText(R.id.tv_fans_num, "粉丝：" + follow.fansCount);

        TextView tvIsFollow = (TextView) holder.getView(R.id.tv_isFollow);

        // followd is a Boolean: null counts as not followed and shows +关注 in the accent color.
        if (follow.followd != null && follow.followd) {
            tvIsFollow.setText("已关注");
            tvIsFollow.setSelected(true);
            tvIsFollow.setTextColor(0xFF979797);
        } else {
            tvIsFollow.setText("+关注");
            tvIsFollow.setSelected(false);
            tvIsFollow.setTextColor(0xFFFF5847);
        }
        // Listeners are rebuilt on every bind so the captured position matches this row.
        tvIsFollow.setOnClickListener(new FollowButtonClickListener(this, position));
        holder.itemView.setOnClickListener(new FollowItemClickListener(this, position));

    }


    /**
     * 点击监听
     */
    public interface FollowListener {
        /**
         * 点击了关注
         *
         * @param position 位置
         */
        void onFollowClick(int position);

        /**
         * 点击了item
         *
         * @param position 位置
         */
        void onItemClick(int position);
    }
}
