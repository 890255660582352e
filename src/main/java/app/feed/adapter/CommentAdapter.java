/*
 * Binds comment rows: each PostCommentBean fills the avatar, name, time, counts, rich body text
 * and a preview of its first reply. Mentions and topics in the text are colored; topic taps open
 * the topic screen and mention taps are ignored. Row and like taps go to the public
 * CommentListener with the bound position, and the click classes read that listener only at tap
 * time.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.http.bean.PostCommentBean;
import com.garvavio.mobile.utils.AtUserParser;
import com.garvavio.mobile.utils.ContentUtils;
import com.melnozo.utils.ImageLoader;
import com.melnozo.widget.CircleImageView;
import com.shuyu.textutillib.RichTextView;

import java.util.ArrayList;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends HeaderFooterAdapter<PostCommentBean> {
    /** 监听器 */
    public CommentListener listener;

    /** Activity */
    private AppCompatActivity activity;


    /**
     * Keeps the caller's list itself as items, not a copy, so the caller edits that list and then
     * notifies the adapter.
     */
    public CommentAdapter(AppCompatActivity activity, ArrayList<PostCommentBean> beams) {
        super(R.layout.item_post_comment);
        this.activity = activity;
        this.items = beams;
    }


    @Override
    public void convert(RecyclerViewHolder holder, int position, PostCommentBean beam) {

        CircleImageView imageView = (CircleImageView) holder.getView(R.id.civ_publish);
        // beam.user must be non-null here and below; the avatar is loaded with the activity given
        // to the constructor.
        ImageLoader.load(activity, beam.user.avatarUrl, imageView);

        holder.setText(R.id.tv_publishName, beam.user.nickname);

        //作者名字 偏移
        View publishLayout = holder.getView(R.id.linear_amz);
        RichTextView publishContent = (RichTextView) holder.getView(R.id.tv_postContent);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_commentNum = (TextView) holder.getView(R.id.tv_commentNum);
        RichTextView tv_commentNameAndContent = (RichTextView) holder.getView(R.id.tv_commentNameAndContent);


        // The reply preview gets its colors and span callbacks here; its text is set further down,
        // and only when a reply exists.
        tv_commentNameAndContent.setTopicColor(0xFF5783B8);
        tv_commentNameAndContent.setAtColor(0xFF5783B8);
        tv_commentNameAndContent.setSpanTopicCallBackListener(new CommentTopicClickListener(this, holder));
        tv_commentNameAndContent.setSpanAtUserCallBackListener(new CommentAtUserNoopListener(this));

        TextView tv_allComment = (TextView) holder.getView(R.id.tv_allComment);
        // For commentCount 5 this shows 查看全部5条回复.
        tv_allComment.setText("查看全部" + beam.commentCount + "条回复");

        View linear_comment = holder.getView(R.id.linear_comment);


        LinearLayout linear_raise = (LinearLayout) holder.getView(R.id.linear_raise);

        TextView raiseText = (TextView) holder.getView(R.id.tv_raiseNum);

        ImageView iconImg = (ImageView) holder.getView(R.id.icon_raise);

        publishContent.setTopicColor(0xFF5783B8);
        publishContent.setAtColor(0xFF5783B8);

        tv_time.setText(beam.time);
        tv_commentNum.setText(beam.commentCount + "评论");
        // Prefixing an empty string turns the count into text; a bare int passed to setText would
        // be read as a string resource id.
        raiseText.setText("" + beam.likeCount);

        // With authorFlag 0 the author badge layout is hidden and the content is shown without
        // padding.
        if (beam.authorFlag == 0) {
            publishLayout.setVisibility(View.GONE);
            String publishContentText = beam.content;
            publishContent.setRichText(publishContentText, AtUserParser.parseAtUsers(holder.itemView.getContext(), publishContentText), ContentUtils.parseTopics(holder.itemView.getContext(), publishContentText));
        } else {
            //给帖子内容加上偏移 防止排版覆盖
            String publishContentText = "             " + beam.content;
            // Mentions and topics are parsed from the unpadded beam.content, while the shown text
            // carries the leading spaces.
            publishContent.setRichText(publishContentText, AtUserParser.parseAtUsers(holder.itemView.getContext(), beam.content), ContentUtils.parseTopics(holder.itemView.getContext(), beam.content));
            publishLayout.setVisibility(View.VISIBLE);
        }


        // Liked shows red text with icon_raise_red. Otherwise it shows grey text with apprise.
        if (beam.liked) {
            raiseText.setTextColor(0xFFFF5847);
            iconImg.setImageResource(R.mipmap.icon_raise_red);
        } else {
            raiseText.setTextColor(0xFF979797);
            iconImg.setImageResource(R.mipmap.apprise);
        }


        //帖子点击
        holder.itemView.setOnClickListener(new CommentItemClickListener(this, position));


        //喜欢点击
        linear_raise.setOnClickListener(new CommentRaiseClickListener(this, position));


        // Both span callbacks are set a second time on the reply view, after the ones set near the
        // top of convert.
        tv_commentNameAndContent.setSpanAtUserCallBackListener(new CommentAtUserIgnoringListener(this));

        // This callback opens topics through TopicDetail2Activity.start instead of building an
        // Intent itself.
        tv_commentNameAndContent.setSpanTopicCallBackListener(new CommentTopicLauncherListener(this, holder));

        // replies must be non-null; an empty list hides the preview, otherwise only the first
        // reply's content is shown.
        if (beam.replies.size() == 0) {
            linear_comment.setVisibility(View.GONE);
        } else {
            linear_comment.setVisibility(View.VISIBLE);
            String commentNameAndContent = beam.replies.get(0).content;
            tv_commentNameAndContent.setRichText(commentNameAndContent, AtUserParser.parseAtUsers(holder.itemView.getContext(), commentNameAndContent), ContentUtils.parseTopics(holder.itemView.getContext(), commentNameAndContent));
        }


    }



    /**
     * 列表点击监听
     */
    public interface CommentListener {
        /**
         * 点击了列表某个项目
         *
         * @param position 位置
         */
        void onItemClick(int position);

        /**
         * 点击了喜欢
         *
         * @param position 位置
         */
        void onRaiseClick(int position);

    }
}
