/*
 * Fills the post detail screen from a loaded PostDetailBean and feeds its comments to the list.
 * With isDetail true, the callback treats the reply as a full load: it clears the shared comment
 * list, writes the header text, like state and author, rebuilds the picture grid and binds the
 * share header. With isDetail false, it only appends a page of comments. Both modes then set the
 * list's has-more flag and either hand the same comments list to the existing CommentAdapter or
 * create one. The activity's comments, page and detailInfo fields are the state shared with the
 * screen.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.feed.adapter.CommentAdapter;
import app.ui.LoadingView;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.PostDetailBean;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.utils.AtUserParser;
import com.garvavio.mobile.utils.CollectionUtils;
import com.garvavio.mobile.utils.ContentUtils;
import com.garvavio.mobile.utils.DensityUtils;
import com.cbman.roundimageview.RoundImageView;
import com.melnozo.utils.ImageLoader;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.utils.ToastUtils;
import com.shuyu.textutillib.RichTextView;

class PostDetailCallback extends ObjectCallback<PostDetailBean> {

    final PostDetailAty activity;
    /**
     * Chooses between rebuilding the whole screen and only appending comments, and whether a
     * failure gives back the page number.
     */
    final boolean isDetail;

    PostDetailCallback(PostDetailAty activity, LoadingView view, boolean isDetail) {
        super(view);
        this.activity = activity;
        this.isDetail = isDetail;
    }

    @Override
    public void onFailure(String msg, int code) {
        // On failure the comment list shows its error state and the message is also toasted; a
        // failed load-more gives its page back.
        if (!isDetail)
            activity.page--;
        activity.mRlvPostDetailCommend.showLoadError(msg);
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(PostDetailBean bean) {
        if (isDetail) {

            // Clearing before the append further down makes a reload replace the comment list
            // rather than add the first page again behind the old one.
            activity.comments.clear();

            // The field is assigned even when null, so a reply without info leaves the header
            // views as they were and passes null to bindPostHeader.
            activity.detailInfo = bean.info;
            if (activity.detailInfo != null) {
                // The title is parsed twice, once for @-mentions and once for topics, and both
                // results are handed to the rich text view with the raw title.
                activity.detailContentView.setRichText(bean.info.title, AtUserParser.parseAtUsers(activity, bean.info.title), ContentUtils.parseTopics(activity, bean.info.title));
                activity.publishTime.setText(bean.info.time);
                // The count is formatted with a fixed label suffix, for example 12 comments gives
                // "12" followed by the label.
                activity.commentCountView.setText(String.format("%d%s", bean.info.comment_count, "条评论"));
                activity.mClBottom.setCommentNum(bean.info.comment_count+"");
                activity.raiseCountView.setText(String.format("%d%s", bean.info.like_count, "个赞"));
                // The same like count with an empty suffix shows the bare number, whose color and
                // size the liked branch below sets.
                activity.appriseCountView.setText(String.format("%d%s", bean.info.like_count, ""));
                activity.mClBottom.setCollection(bean.info.favorited);
                // Both branches set the same four properties so a reload from either state leaves
                // no stale color or size; PostDetailLikeCallback uses the same values.
                if (bean.info.liked) {
                    activity.apprisedIcon.setVisibility(View.VISIBLE);
                    activity.raiseLayout.setVisibility(View.GONE);
                    activity.appriseCountView.setTextColor(0xFFF15A24);
                    activity.appriseCountView.setTextSize(15);
                } else {
                    activity.apprisedIcon.setVisibility(View.GONE);
                    activity.raiseLayout.setVisibility(View.VISIBLE);
                    activity.appriseCountView.setTextColor(0xFF979797);
                    activity.appriseCountView.setTextSize(13);
                }
                activity.mClBottom.setCommentNum(bean.info.comment_count+"");
                activity.bottomRaiseView.setText(bean.info.like_count+"");

                UserInfo user = bean.info.user;
                if (user != null) {
                    ImageLoader.load(activity, user.avatarUrl, activity.avatarView, R.mipmap.iv_holder, R.mipmap.iv_holder);
                    // The author's followd flag drives both the button text and its selected
                    // state.
                    activity.followButton.setText(bean.info.user.followd ? "已关注" : "+关注");
                    activity.followButton.setSelected(bean.info.user.followd);
                    // The button is hidden only on the viewer's own post, and when no user is
                    // logged in its visibility is left unchanged.
                    if (App.getUserInfo() != null) {
                        activity.followButton.setVisibility(bean.info.user.id.equals(App.getUserInfo().id) ? View.GONE : View.VISIBLE);
                    }
                    activity.publisherName.setText(bean.info.user.nickname);
                }

                // Emptying the container first keeps a reload from stacking the new pictures under
                // the ones from the previous reply.
                activity.imageContainer.removeAllViews();
                if (CollectionUtils.isEmpty(bean.info.pics)) {
                    activity.imageContainer.setVisibility(View.GONE);
                } else {
                    activity.imageContainer.setVisibility(View.VISIBLE);
                    // 当只有一张图显示的时候
                    if (bean.info.pics.size() == 1) {
                        // A single picture gets a fixed 175 by 210 dp tile with a 10 dp left
                        // margin instead of a square grid cell.
                        RelativeLayout imageLayout = new RelativeLayout(activity);
                        LinearLayout.LayoutParams imageLayoutLp = new LinearLayout.LayoutParams(DensityUtils.dpToPx(175f), DensityUtils.dpToPx(210f));
                        imageLayoutLp.leftMargin = DensityUtils.dpToPx(10f);
                        imageLayout.setLayoutParams(imageLayoutLp);
                        activity.imageContainer.addView(imageLayout);

                        RoundImageView picView = new RoundImageView(activity);
                        picView.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);
                        picView.setBorderWidth(0f);
                        picView.setRadius(DensityUtils.dpToPx(3f));
                        RelativeLayout.LayoutParams picViewLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(175f), DensityUtils.dpToPx(210f));
                        picView.setLayoutParams(picViewLp);
                        picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageLayout.addView(picView);
                        // The listener goes on the wrapping layout, so taps on the gif badge also
                        // reach it.
                        imageLayout.setOnClickListener(new PostDetailFirstPicClickListener(this,bean));

                        // The extension check ignores case, so "A.GIF" also gets the badge, which
                        // sits 5 dp in from the tile's bottom-right corner.
                        if (bean.info.pics.get(0).toLowerCase().endsWith(".gif")) {
                            ImageView gifIcon = new ImageView(activity);
                            RelativeLayout.LayoutParams gifIconLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(26f), DensityUtils.dpToPx(14f));
                            gifIcon.setImageResource(R.mipmap.icon_gif);
                            gifIconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            gifIconLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            gifIconLp.setMargins(0, 0, DensityUtils.dpToPx(5f), DensityUtils.dpToPx(5f));
                            gifIcon.setLayoutParams(gifIconLp);
                            imageLayout.addView(gifIcon);
                        }
                        ImageLoader.load(activity, bean.info.pics.get(0), picView, R.mipmap.iv_holder, R.mipmap.iv_holder);
                    } else {
                        // 多张图按每行三张排列
                        int count = bean.info.pics.size();
                        // Row count is count divided by three, rounded up: 7 pictures give 7 / 3 =
                        // 2 with a remainder, so 3 rows, while 6 give exactly 2.
                        int total;
                        if (count % 3 == 0) {
                            total = count / 3;
                        } else {
                            total = count / 3 + 1;
                        }
                        // Square cell side; e.g. on a 1080 px wide screen where dpToPx(30f) is 90
                        // px, (1080 − 90) / 3 = 330 px.
                        int imgWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(30f)) / 3;
                        for (int i = 0; i < total; i++) {
                            LinearLayout line = new LinearLayout(activity);
                            line.setOrientation(LinearLayout.HORIZONTAL);
                            // The row height equals imgWidth, which keeps each cell square.
                            LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgWidth);
                            // Every row except the last gets a 5 dp gap below it, and with three
                            // or fewer pictures the single row gets none.
                            lineLp.bottomMargin = bean.info.pics.size() > 3 ? (i < total - 1 ? DensityUtils.dpToPx(5f) : 0) : 0;
                            line.setLayoutParams(lineLp);
                            activity.imageContainer.addView(line);

                            // j covers this row's slice from i*3 up to the smaller of (i+1)*3 and
                            // the picture count; with 7 pictures, row i = 2 runs j from 6 to 7, a
                            // single cell.
                            for (int j = i * 3, k = (bean.info.pics.size() > (i + 1) * 3 ? (i + 1) * 3 : bean.info.pics.size()); j < k; j++) {
                                RelativeLayout imageLayout = new RelativeLayout(activity);
                                LinearLayout.LayoutParams imageLayoutLp = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                                imageLayoutLp.leftMargin = DensityUtils.dpToPx(10f);
                                // Column 0 gets 10 dp and columns 1 and 2 get 5 dp, so a full row
                                // spends 20 dp of the 30 dp taken off the screen width when
                                // imgWidth was worked out.
                                switch (j % 3) {
                                    case 0:
                                        imageLayoutLp.leftMargin = DensityUtils.dpToPx(10f);
                                        break;
                                    case 1:
                                        imageLayoutLp.leftMargin = DensityUtils.dpToPx(5f);
                                        break;
                                    case 2:
                                        imageLayoutLp.leftMargin = DensityUtils.dpToPx(5f);
                                        break;
                                }
                                imageLayout.setLayoutParams(imageLayoutLp);
                                line.addView(imageLayout);

                                RoundImageView picView = new RoundImageView(activity);
                                picView.setDisplayType(RoundImageView.DisplayType.ROUND_RECT);
                                picView.setBorderWidth(0f);
                                picView.setRadius(DensityUtils.dpToPx(3f));
                                RelativeLayout.LayoutParams picViewLp = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
                                picView.setLayoutParams(picViewLp);
                                picView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageLayout.addView(picView);
                                // j is the index into the whole picture list, not the column, so
                                // the listener knows which picture was tapped.
                                imageLayout.setOnClickListener(new PostDetailPicClickListener(this,j,bean));

                                if (bean.info.pics.get(j).toLowerCase().endsWith(".gif")) {
                                    ImageView gifIcon = new ImageView(activity);
                                    RelativeLayout.LayoutParams gifIconLp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(26f), DensityUtils.dpToPx(14f));
                                    gifIcon.setImageResource(R.mipmap.icon_gif);
                                    gifIconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    gifIconLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    gifIconLp.setMargins(0, 0, DensityUtils.dpToPx(5f), DensityUtils.dpToPx(5f));
                                    gifIcon.setLayoutParams(gifIconLp);
                                    imageLayout.addView(gifIcon);
                                }
                                ImageLoader.load(activity, bean.info.pics.get(j), picView, R.mipmap.iv_holder, R.mipmap.iv_holder);
                            }
                        }
                    }
                }
            }

            // This runs even when info was null and then passes a null share.
            activity.bindPostHeader(activity.detailInfo != null ? activity.detailInfo.share : null);
        }
        // The flag passed to setHasMore is true only when this response carried comments.
        if (CollectionUtils.isNotEmpty(bean.comment)) {
            // In detail mode this refills the list just cleared; on a later page it adds onto the
            // earlier pages.
            activity.comments.addAll(bean.comment);
            activity.mRlvPostDetailCommend.setHasMore(true);
        } else {
            activity.mRlvPostDetailCommend.setHasMore(false);
        }

        // The first reply creates the adapter over the comments list, and later replies hand that
        // same list back through setItems.
        if (activity.mRlvPostDetailCommend.getAdapter() != null) {
            ((CommentAdapter)activity.mRlvPostDetailCommend.getAdapter()).setItems(activity.comments);
        } else {
            activity.mRlvPostDetailCommend.setAdapter(new CommentAdapter(activity, activity.comments));
        }
    }
}
