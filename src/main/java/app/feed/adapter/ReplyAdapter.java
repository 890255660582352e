/*
 * Binds reply rows from PostCommentBean items: avatar, name, time, rich text with colored mentions
 * and topics, and a like counter. A tap on the user area opens that user's profile only when
 * someone is logged in and the reply is not their own. Like and reply taps go to the public
 * ReplyListener; the liked flag is only read here, never changed.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.recycler.HeaderFooterAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.http.bean.PostCommentBean;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;
import com.garvavio.mobile.utils.AtUserParser;
import com.garvavio.mobile.utils.ContentUtils;
import com.melnozo.utils.ImageLoader;
import com.melnozo.widget.CircleImageView;
import com.shuyu.textutillib.RichTextView;

import java.util.List;

/**
 * 回复列表
 */
public class ReplyAdapter extends HeaderFooterAdapter<PostCommentBean> {

    /** Activity */
    private AppCompatActivity activity;

    /** 回复列表监听 */
    public ReplyListener listener;

    /**
     * Keeps the given list as items without copying it.
     */
    public ReplyAdapter(AppCompatActivity activity, List<PostCommentBean> beams) {
        super(R.layout.item_post_comment_reply);
        this.activity = activity;
        this.items = beams;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, PostCommentBean beam) {

        CircleImageView imageView = (CircleImageView) holder.getView(R.id.civ_publish);
        ImageLoader.load(activity, beam.user.avatarUrl, imageView, R.mipmap.iv_holder, R.mipmap.iv_holder);
        holder.setText(R.id.tv_publishName, beam.user.nickname);


        RichTextView richTextView = (RichTextView) holder.getView(R.id.tv_postContent);


        TextView tv_time = (TextView) holder.getView(R.id.tv_time);


        richTextView.setTopicColor(0xFF5783B8);
        richTextView.setAtColor(0xFF5783B8);
        String content = beam.content;
        // Mentions and topics are parsed from the same text that is shown.
        richTextView.setRichText(content, AtUserParser.parseAtUsers(holder.itemView.getContext(), content), ContentUtils.parseTopics(holder.itemView.getContext(), content));


        // Topic taps open the topic screen; mention taps go to an empty callback.
        richTextView.setSpanTopicCallBackListener(new ReplyTopicClickListener(this, holder));

        richTextView.setSpanAtUserCallBackListener(new ReplyAtUserNoopListener(this));

        tv_time.setText(beam.time);

        View userView = holder.getView(R.id.rl_user);
        // The lambda captures this bind's beam, so the profile opened is that of the user shown
        // when the row was bound.
        userView.setOnClickListener(v -> {
            // 已登录且不是自己时才跳转
            if (App.getUserInfo() != null && !App.getUserInfo().id.equals(beam.user.id)) {
                OtherPeopleActivity.start(holder.itemView.getContext(), beam.user.id);
            }
        });


        TextView raiseText = (TextView) holder.getView(R.id.tv_raiseNum);
        ImageView iconImg = (ImageView) holder.getView(R.id.icon_raise);

        // RAISE
        View linearRaise = holder.getView(R.id.linear_raise);
        // The bean is passed along so the click can read the current liked flag.
        linearRaise.setOnClickListener(new ReplyRaiseClickListener(this, position, beam));
        // Concatenation makes the count a String, so setText does not treat it as a resource id.
        raiseText.setText("" + beam.likeCount);

        // Liked shows red text with icon_zan_2. Otherwise it shows grey text with apprise.
        if (beam.liked) {
            raiseText.setTextColor(0xFFFF5847);
            iconImg.setImageResource(R.mipmap.icon_zan_2);
        } else {
            raiseText.setTextColor(0xFF979797);
            iconImg.setImageResource(R.mipmap.apprise);
        }

        //回复操作
        holder.getView(R.id.tv_label_reply).setOnClickListener(new ReplyReplyClickListener(this, position));

    }



    /**
     * ReplyRaiseClickListener calls onRaiseClick with like always true and isRaise as the opposite
     * of the bind-time liked flag.
     */
    public interface ReplyListener {
        /**
         * 点击喜欢
         *
         * @param position 位置
         * @param like     喜欢吗
         * @param isRaise  是否点赞
         */
        void onRaiseClick(int position, boolean like, boolean isRaise);

        /**
         * 点击回复
         *
         * @param position 位置
         */
        void onReplyClick(int position);
    }
}
