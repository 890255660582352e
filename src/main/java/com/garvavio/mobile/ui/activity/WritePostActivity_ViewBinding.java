/*
 * Binds WritePostActivity's views. The constructor looks up each required view by id, stores it in
 * the activity's fields, and attaches click listeners to four views. unbind clears those fields
 * and listeners and can run only once.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.shuyu.textutillib.RichEditText;

public class WritePostActivity_ViewBinding implements Unbinder {
    private WritePostActivity target;

    private View tvCircleView;
    private View ivEmoView;
    private View ivTopicView;
    private View titleBarRightView;

    public WritePostActivity_ViewBinding(final WritePostActivity target, View source) {
        this.target = target;

        target.rlWrite = Utils.findRequiredViewAsType(source, R.id.rl_write, "field 'rlWrite'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.llWrite = Utils.findRequiredViewAsType(source, R.id.ll_write, "field 'llWrite'", LinearLayout.class);
        target.richEditText = Utils.findRequiredViewAsType(source, R.id.et, "field 'richEditText'", RichEditText.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
        target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
        // tv_circle is both a field and a click target, so it is looked up once, cast for the
        // field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
        target.tvCircle = Utils.castView(view, R.id.tv_circle, "field 'tvCircle'", TextView.class);
        tvCircleView = view;
        view.setOnClickListener(new WritePostCircleClick(this, target));
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.rlEmo = Utils.findRequiredViewAsType(source, R.id.rl_emo, "field 'rlEmo'", RelativeLayout.class);
        ivEmoView = Utils.findRequiredView(source, R.id.iv_emo, "method 'onClick'");
        // The emoji, topic and publish views are kept only in this binding, so unbind can remove
        // their listeners.
        ivEmoView.setOnClickListener(new WritePostEmoClick(this, target));
        ivTopicView = Utils.findRequiredView(source, R.id.iv_topic, "method 'onClick'");
        ivTopicView.setOnClickListener(new WritePostTopicClick(this, target));
        titleBarRightView = Utils.findRequiredView(source, R.id.title_bar_right, "method 'onClick'");
        titleBarRightView.setOnClickListener(new WritePostPublishClick(this, target));
    }

    @Override
    public void unbind() {
        WritePostActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because target was cleared by the first one.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the binding can never be used again, even
        // partway through.
        this.target = null;

        target.rlWrite = null;
        target.scrollView = null;
        target.llWrite = null;
        target.richEditText = null;
        target.rv = null;
        target.llCircle = null;
        target.tvCircle = null;
        target.tvNum = null;
        target.rlEmo = null;

        // Each listener is removed before its view reference is dropped.
        tvCircleView.setOnClickListener(null);
        tvCircleView = null;
        ivEmoView.setOnClickListener(null);
        ivEmoView = null;
        ivTopicView.setOnClickListener(null);
        ivTopicView = null;
        titleBarRightView.setOnClickListener(null);
        titleBarRightView = null;
    }
}
