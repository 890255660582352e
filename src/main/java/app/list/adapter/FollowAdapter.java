/*
 * Binds Follow items into item_follow rows that show the followed user's avatar, name, fan count
 * and a follow button. Row taps open that user's profile through FollowProfileClickListener.
 * Button taps go through FollowButtonClickListener to onFollowClickListener with the row's
 * position, so whoever sets that listener handles any change of follow state.
 */
package app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Follow;
import com.garvavio.mobile.bean.UserInfo;
import com.melnozo.utils.ImageLoader;

public class FollowAdapter extends HeaderFooterAdapter<Follow> {
    Fragment fragment;
    AppCompatActivity activity;
    /**
     * Set by the caller; while it is null, follow-button taps are ignored.
     */
    public OnFollowClickListener onFollowClickListener;

    public FollowAdapter(Fragment fragment) {
        super(R.layout.item_follow);
        this.fragment = fragment;
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final int position, Follow item) {
        final UserInfo data = item.target;
        if (data != null) {
            holder.itemView.setVisibility(View.VISIBLE);
            // Uses the fragment's context when a fragment was given, otherwise the activity's base
            // context.
            ImageLoader.load(fragment != null ? fragment.getContext() : activity.getBaseContext(), data.avatarUrl, (ImageView) holder.getView(R.id.iv_head), R.mipmap.iv_holder, R.mipmap.iv_holder);
            holder.setText(R.id.tv_name, data.nickname);
            holder.setText(R.id.tv_fans_num, "粉丝：" + data.fansCount);
            holder.itemView.setOnClickListener(new FollowProfileClickListener(this, data));
            TextView isFollow = (TextView) holder.getView(R.id.tv_isFollow);
            // Label and selected state both come from followd (null counts as not followed), so the
            // selector background matches the text.
            boolean followed = data.followd != null && data.followd;
            isFollow.setText(followed ? "已关注" : "+关注");
            isFollow.setSelected(followed);
            // Only the position is passed on, so the listener must look up the item itself.
            isFollow.setOnClickListener(new FollowButtonClickListener(this, position));

            holder.getView(R.id.view).setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the row's space, and the click listener is dropped so a recycled row
            // does not open a stale profile.
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
        }
    }

    public interface OnFollowClickListener {
        void onFollowClick(int position);
    }
}
