/*
 * Binds each post in a topic's detail list: the poster's name and avatar, the time, the post text
 * with @-mentions, and a picture area rebuilt from scratch on every bind. The pics field holds a
 * JSON string array, which is parsed with Gson through StringListToken. One picture gets a fixed
 * 175x210 dp tile, several pictures are laid out three to a row as square tiles, and GIF URLs get
 * a badge. A topic span tap opens that topic's detail page unless it is the topic named in
 * topicName. Taps on the user area open the poster's profile, and the row itself swallows taps.
 */
package app.feed.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.MoventsTopicItemDetailBean;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.utils.AtUserParser;
import com.garvavio.mobile.utils.CollectionUtils;
import com.garvavio.mobile.utils.DensityUtils;
import com.garvavio.mobile.utils.IntentKeys;
import com.cbman.roundimageview.RoundImageView;
import com.google.gson.Gson;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ScreenUtils;
import com.shuyu.textutillib.RichTextView;

import java.util.ArrayList;

public class TopicDetailAdapter extends HeaderFooterAdapter<MoventsTopicItemDetailBean> {



    /**
     * Name of the topic this list belongs to, set by the owner; topic spans that match it are not
     * followed. It starts as an empty string, not null, so the equals call below can run before it
     * is set.
     */
    public String topicName = "";
  private AppCompatActivity activity;

    public TopicDetailAdapter(AppCompatActivity activity) {
        super(R.layout.item_topic_detail);
        this.activity = activity;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int pos, final MoventsTopicItemDetailBean item) {
                Context context = holder.itemView.getContext();

        UserInfo userInfo = item.user;
        // Name and avatar are set when the post has a user, and cleared otherwise.
        if (userInfo != null) {
            holder.setText(R.id.tv_userName, userInfo.nickname);
            //用户头像
            ImageLoader.load(activity,
                    item.user.avatarUrl, (ImageView) holder.getView(R.id.iv_userImg),
                    R.mipmap.iv_holder,
                    R.mipmap.iv_holder);
        } else {
            holder.setText(R.id.tv_userName, "");
            ImageLoader.load(activity, null, (ImageView) holder.getView(R.id.iv_userImg), R.mipmap.iv_holder, R.mipmap.iv_holder);
        }
        holder.setText(R.id.tv_time, item.time);

        RichTextView tvTitle = (RichTextView) holder.getView(R.id.tv_content);
        tvTitle.setTextColor(activity.getResources().getColor(R.color.color_1D));
        tvTitle.setTopicColor(activity.getResources().getColor(R.color._5783B8));
        tvTitle.setSpanTopicCallBackListener((v, topicModel) -> {
            // Tapping the topic whose page is already showing does nothing, instead of stacking
            // another copy of the same page.
            if (topicName.equals(topicModel.getTopicName())) {
                return;
            }
            //话题跳转
            Intent intent = new Intent(activity, TopicDetail2Activity.class);
            intent.putExtra(IntentKeys.TOPIC_NAME, topicModel.getTopicName());
            activity.startActivity(intent);
        });
        //设置@人信息
        tvTitle.setRichText(item.title, AtUserParser.parseAtUsers(activity, item.title), new ArrayList<>());
        //图片
        //获取图片内容
        LinearLayout llPics = (LinearLayout) holder.getView(R.id.ll_pics);
        // Holders are recycled, so tiles added for a previous item are removed before this item's
        // pictures are added.
        llPics.removeAllViews();
        // A null or empty pics string hides the picture area without parsing.
        if (item.pics != null && item.pics.length() > 0) {
            Gson gson = new Gson();
            // Gson fills the raw ArrayList with String elements, which is why the elements are
            // cast to String below.
            ArrayList picList = gson.fromJson(item.pics, new StringListToken().getType());
            if (CollectionUtils.isEmpty(picList)) {
                llPics.setVisibility(View.GONE);
            } else {
                llPics.setVisibility(View.VISIBLE);

                int len = picList.size();
                //如果只有一张图片
                if (len == 1) {
                    RelativeLayout relativeLayout = new RelativeLayout(holder.itemView.getContext());
                    // A single picture gets a fixed 175x210 dp portrait tile with a 10 dp left
                    // margin, instead of the square grid sizing.
                    LinearLayout.LayoutParams resultGV = new LinearLayout.LayoutParams(DensityUtils.dpToPx(175),
                            DensityUtils.dpToPx(210));
                    resultGV.leftMargin = DensityUtils.dpToPx(10);
                    relativeLayout.setLayoutParams(resultGV);
                    llPics.addView(relativeLayout);

                    //实例化视图
                    RoundImageView iv = new RoundImageView(holder.itemView.getContext());
                    //设置边框的形状
                    iv.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);
                    //边框的宽度
                    iv.setBorderWidth(0);
                    //圆边半径
                    iv.setRadius(DensityUtils.dpToPx(3));

                    RelativeLayout.LayoutParams itemPar = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(175),
                            DensityUtils.dpToPx(210));
                    iv.setLayoutParams(itemPar);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    relativeLayout.addView(iv);
                    relativeLayout.setOnClickListener(new TopicSinglePicClickListener(holder, picList));
                    // The GIF test runs on the lowercased URL, so ".GIF" also matches. The badge
                    // is a 26x14 dp icon pinned to the tile's bottom right with 5 dp insets.
                    if (((String) picList.get(0)).toLowerCase().endsWith(".gif")) {
                        //实例化视图
                        ImageView iv_gif = new ImageView(holder.itemView.getContext());
                        RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(26),
                                DensityUtils.dpToPx(14));
                        iv_gif.setImageResource(R.mipmap.icon_gif);
                        gifParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        gifParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        gifParams.rightMargin = DensityUtils.dpToPx(5);
                        gifParams.bottomMargin = DensityUtils.dpToPx(5);
                        iv_gif.setLayoutParams(gifParams);
                        relativeLayout.addView(iv_gif);
                    }

                    ImageLoader.load(context, (String) picList.get(0), iv, R.mipmap.iv_holder, R.mipmap.iv_holder);
                } else {
                    int line =  0;
                    // Row count is len divided by 3, rounded up: 5 pictures give 5/3 + 1 = 2 rows,
                    // and 6 pictures give 6/3 = 2 rows.
                    if (len % 3 == 0) {
                        line = len / 3;
                    } else {
                        line = len / 3 + 1;
                    }
                    // Each square side is a third of the screen width less 30 dp, so three tiles
                    // plus the 10, 5 and 5 dp left margins leave 10 dp spare. For example, 1080 px
                    // and dpToPx(30) = 90 give (1080 - 90) / 3 = 330 px.
                    int itemW = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(30)) / 3;
                    for (int i = 0; i < line; i++) {
                        LinearLayout linearLayout = new LinearLayout(holder.itemView.getContext());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemW);
                        // Rows other than the last get a 5 dp gap below them; with three or fewer
                        // pictures there is only one row and no gap.
                        params.bottomMargin = picList.size() > 3 && i < line - 1 ? DensityUtils.dpToPx(5) : 0;
                        linearLayout.setLayoutParams(params);
                        llPics.addView(linearLayout);
                        // endLen caps the row at the end of the list: for 5 pictures, row 0 covers
                        // indexes 0 to 2 and row 1 covers 3 and 4.
                        int endLen = picList.size() > (i + 1) * 3 ? (i + 1) * 3 : picList.size();
                        for (int j = i * 3; j < endLen; j++) {
                            RelativeLayout relativeLayout = new RelativeLayout(holder.itemView.getContext());
                            LinearLayout.LayoutParams resultGV = new LinearLayout.LayoutParams(itemW,
                                    itemW);
                            resultGV.leftMargin = DensityUtils.dpToPx(10);
                            // The first column gets a 10 dp left margin and the other two get 5
                            // dp, which makes the 5 dp gaps between tiles.
                            switch (j % 3) {
                                case 0:
                                    resultGV.leftMargin = DensityUtils.dpToPx(10);
                                    break;
                                case 1:
                                    resultGV.leftMargin = DensityUtils.dpToPx(5);
                                    break;
                                case 2:
                                    resultGV.leftMargin = DensityUtils.dpToPx(5);
                                    break;
                            }
                            relativeLayout.setLayoutParams(resultGV);
                            linearLayout.addView(relativeLayout);

                            //实例化视图
                            RoundImageView iv = new RoundImageView(holder.itemView.getContext());
                            //设置边框的形状
                            iv.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);
                            //边框的宽度
                            iv.setBorderWidth(0);
                            //圆边半径
                            iv.setRadius(DensityUtils.dpToPx(3));

                            RelativeLayout.LayoutParams itemPar = new RelativeLayout.LayoutParams(itemW, itemW);
                            iv.setLayoutParams(itemPar);
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            relativeLayout.addView(iv);
                            // j is the tile's index into the whole list, not its column.
                            relativeLayout.setOnClickListener(new MultiPicClickListener(holder, j, picList));

                            if (((String) picList.get(j)).toLowerCase().endsWith(".gif")) {
                                //实例化视图
                                ImageView iv_gif = new ImageView(holder.itemView.getContext());
                                RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(26),
                                        DensityUtils.dpToPx(14));
                                iv_gif.setImageResource(R.mipmap.icon_gif);
                                gifParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                gifParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                gifParams.rightMargin = DensityUtils.dpToPx(5);
                                gifParams.bottomMargin = DensityUtils.dpToPx(5);
                                iv_gif.setLayoutParams(gifParams);
                                relativeLayout.addView(iv_gif);
                            }

                            ImageLoader.load(context, (String) picList.get(j), iv, R.mipmap.iv_holder, R.mipmap.iv_holder);
                        }
                    }
                }
            }
        } else {
            llPics.setVisibility(View.GONE);
        }
        // The user area opens the poster's profile, using the item captured at bind time.
        holder.getView(R.id.ll_user).setOnClickListener(new UserClickListener(context, item));
        // A listener that does nothing still marks the row clickable, so taps on the row are
        // consumed and any listener left from an earlier bind is replaced.
        holder.itemView.setOnClickListener(new NoOpClickListener());
    }

    public TopicDetailAdapter(AppCompatActivity activity, ArrayList<MoventsTopicItemDetailBean> datas) {
        super(R.layout.item_topic_detail);
        this.activity = activity;
        // Unlike the single-argument constructor, this one also seeds the items with the given
        // list.
        items = datas;
    }


}
