/*
 * Connects the activity's view fields and click handlers to the inflated layout in the constructor
 * and undoes that in unbind. The constructor looks up each required view by id and casts it into
 * the matching field of the target. For img_exit, iv_emo, iv_topic and tv_save it keeps the view
 * and sets a click listener built from this binding and the target. unbind may run only once after
 * construction: it nulls the target's fields and detaches and drops the four listeners.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;
import com.shuyu.textutillib.RichEditText;

public class PostCommentReplyAty_ViewBinding implements Unbinder {
    private PostCommentReplyAty target;
    private View exitView;
    private View emoView;
    private View topicView;
    private View saveView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from the_view; the
     * description strings only label that failure.
     */
    public PostCommentReplyAty_ViewBinding(PostCommentReplyAty target, View the_view) {
        this.target = target;
        View view = Utils.findRequiredView(the_view, R.id.img_exit, "field 'mImgExit' and method 'onClick'");
        target.mImgExit = Utils.castView(view, R.id.img_exit, "field 'mImgExit'", ImageView.class);
        // exitView is kept only so unbind can remove its listener; the same holds for emoView,
        // topicView and saveView.
        exitView = view;
        view.setOnClickListener(new PostCommentReplyExitClick(this, target));
        target.mTvTitle = Utils.findRequiredViewAsType(the_view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRecyclerCommentDetail = Utils.findRequiredViewAsType(the_view, R.id.mRecyclerCommentDetail,
                "field 'mRecyclerCommentDetail'", RecyclerList.class);
        target.rlEmo = Utils.findRequiredViewAsType(the_view, R.id.rl_emo, "field 'rlEmo'", RelativeLayout.class);
        target.ivTo = Utils.findRequiredViewAsType(the_view, R.id.iv_to, "field 'ivTo'", ImageView.class);
        target.mLinearAll = Utils.findRequiredViewAsType(the_view, R.id.linear_all, "field 'mLinearAll'", LinearLayout.class);
        target.richEditText = Utils.findRequiredViewAsType(the_view, R.id.et, "field 'richEditText'", RichEditText.class);
        target.mCb_ = Utils.findRequiredViewAsType(the_view, R.id.cb_, "field 'mCb_'", CheckBox.class);

        // The local view is reused for each click-only view, while the fields hold each one for
        // unbind.
        view = Utils.findRequiredView(the_view, R.id.iv_emo, "method 'onClick'");
        emoView = view;
        emoView.setOnClickListener(new PostCommentReplyEmoClick(this, target));
        view = Utils.findRequiredView(the_view, R.id.iv_topic, "method 'onClick'");
        topicView = view;
        topicView.setOnClickListener(new PostCommentReplyTopicClick(this, target));
        view = Utils.findRequiredView(the_view, R.id.tv_save, "method 'onClick'");
        saveView = view;
        saveView.setOnClickListener(new PostCommentReplySaveClick(this, target));
    }

    @Override
    public void unbind() {
        PostCommentReplyAty target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImgExit = null;
        target.mTvTitle = null;
        target.mRecyclerCommentDetail = null;
        target.rlEmo = null;
        target.ivTo = null;
        target.mLinearAll = null;
        target.richEditText = null;
        target.mCb_ = null;

        // Clearing each listener drops its references to this binding and the activity before the
        // view fields are released.
        exitView.setOnClickListener(null);
        exitView = null;
        emoView.setOnClickListener(null);
        emoView = null;
        topicView.setOnClickListener(null);
        topicView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
