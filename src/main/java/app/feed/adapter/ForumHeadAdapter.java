/*
 * Binds header tiles on the circle home list. Each tile's image is sized to half of the screen
 * width less 15 dp, then loaded from the item's button URL, and a tap opens CircleActivity with
 * the item's id under the "id" extra.
 */
package app.feed.adapter;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.MoventsForumBean;
import com.garvavio.mobile.ui.activity.CircleActivity;
import com.garvavio.mobile.utils.DensityUtils;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * Function:    圈子首页的头部适配器：点击头部的按钮要跳转到相关的圈子页面
 */
public class ForumHeadAdapter extends HeaderFooterAdapter<MoventsForumBean> {
    private Fragment fragment;

    public ForumHeadAdapter(Fragment fragment) {
        super(R.layout.item_movent_main_head);
        this.fragment = fragment;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int pos, final MoventsForumBean item) {

        ImageView ivForum = holder.getView(R.id.tv_forumName);
        ViewGroup.LayoutParams lp = ivForum.getLayoutParams();
        int width = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(15);
        lp.width = width / 2;
        // Height keeps a 345:96 width-to-height ratio, and multiplying before dividing avoids
        // integer truncation. If dpToPx gives 45, 288 and 1035 for 15, 96 and 345, a 1080 px
        // screen gives width 1035, tile width 517 and height 1035*288/1035/2 = 144.
        lp.height = width * DensityUtils.dpToPx(96) / DensityUtils.dpToPx(345) / 2;
        ivForum.setLayoutParams(lp);

        ImageLoader.load(holder.itemView.getContext(), item.button, ivForum);

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(fragment.getContext(), CircleActivity.class);
            intent.putExtra("id", item.id);
            fragment.getContext().startActivity(intent);
        });
    }

    public ForumHeadAdapter(Fragment fragment, ArrayList<MoventsForumBean> datas) {
        super(R.layout.item_movent_main_head);
        this.fragment = fragment;
        // The caller's list object becomes the adapter's items with no copy.
        items = datas;
    }


}
