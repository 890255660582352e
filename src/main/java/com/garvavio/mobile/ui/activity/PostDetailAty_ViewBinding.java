/*
 * Copies PostDetailAty's editor, list and bottom-bar views out of a source view by id, and clears
 * them again in unbind. Each lookup goes through butterknife's Utils, which throws if a required
 * view is missing or has the wrong type, naming the field in the message. The header views are not
 * bound here; the activity looks them up itself.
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
import com.garvavio.mobile.ui.view.CommentLayout;
import com.melnozo.view.recyclerview.RecyclerList;
import com.shuyu.textutillib.RichEditText;

public class PostDetailAty_ViewBinding implements Unbinder {
    private PostDetailAty target;

    public PostDetailAty_ViewBinding(PostDetailAty target, View source) {
        this.target = target;

        target.mRlvPostDetailCommend = Utils.findRequiredViewAsType(source, R.id.rlv_postDetailCommend, "field 'mRlvPostDetailCommend'", RecyclerList.class);
        target.mClBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'mClBottom'", CommentLayout.class);
        // viewBg is a plain View field, so no type cast is checked for it.
        target.viewBg = Utils.findRequiredView(source, R.id.bg, "field 'viewBg'");
        target.llEdite = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdite'", LinearLayout.class);
        target.ret = Utils.findRequiredViewAsType(source, R.id.et, "field 'ret'", RichEditText.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // The checkbox id is cb_ exactly as written in the layout.
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb_, "field 'cb'", CheckBox.class);
        target.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
        target.ivTo = Utils.findRequiredViewAsType(source, R.id.iv_to, "field 'ivTo'", ImageView.class);
        target.ivEmo = Utils.findRequiredViewAsType(source, R.id.iv_emo, "field 'ivEmo'", ImageView.class);
        target.rlEmo = Utils.findRequiredViewAsType(source, R.id.rl_emo, "field 'rlEmo'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PostDetailAty target = this.target;
        // A second unbind throws. The target is cleared before the fields, so this binding stops
        // holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added there must be added
        // here too.
        target.mRlvPostDetailCommend = null;
        target.mClBottom = null;
        target.viewBg = null;
        target.llEdite = null;
        target.ret = null;
        target.tvSave = null;
        target.cb = null;
        target.ivTopic = null;
        target.ivTo = null;
        target.ivEmo = null;
        target.rlEmo = null;
    }
}
