/*
 * Binds MineFragment's views from the inflated layout and attaches a click listener to each
 * tappable view. Each tappable view is kept in its own field so unbind can detach its listener.
 * The constructor assigns ten fragment fields. Four of those views are also clickable, and seven
 * more views are clickable only. unbind reverses all of this, once.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null first, so a second unbind throws.
     */
    private MineFragment target;

    private View headView;
    private View nameView;
    private View logoutView;
    private View collectView;
    private View accountView;
    private View passwordView;
    private View replyView;
    private View fansView;
    private View followView;
    private View noticeView;
    private View settingsView;

    /**
     * Each findRequiredView call throws when its id is missing from source, so a layout lacking
     * any listed view fails here. The description string only goes into that error message.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.viewRedDot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'viewRedDot'");
        View view;
        // The same View is stored in a typed fragment field and in the untyped headView, so its
        // listener can still be removed after the fragment field is cleared.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        // castView checks the view against ImageView and fails with the description if the type
        // differs.
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        headView = view;
        view.setOnClickListener(new MineHeadClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
        target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
        noticeView = view;
        view.setOnClickListener(new MineNoticeClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        nameView = view;
        view.setOnClickListener(new MineNameClickListener(this,target));
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btnOut' and method 'onViewClicked'");
        target.btnOut = Utils.castView(view, R.id.btn, "field 'btnOut'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new MineLogoutClickListener(this,target));

        // These seven views have no fragment field; this binding holds the only references to
        // them.
        collectView = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        collectView.setOnClickListener(new MineCollectClickListener(this,target));
        accountView = Utils.findRequiredView(source, R.id.tv_account, "method 'onViewClicked'");
        accountView.setOnClickListener(new MineAccountClickListener(this,target));
        passwordView = Utils.findRequiredView(source, R.id.tv_password, "method 'onViewClicked'");
        passwordView.setOnClickListener(new MinePasswordClickListener(this,target));
        replyView = Utils.findRequiredView(source, R.id.ll_reply, "method 'onViewClicked'");
        replyView.setOnClickListener(new MineReplyClickListener(this,target));
        fansView = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
        fansView.setOnClickListener(new MineFansClickListener(this,target));
        followView = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
        followView.setOnClickListener(new MineFollowClickListener(this,target));
        settingsView = Utils.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'");
        settingsView.setOnClickListener(new MineSettingsClickListener(this,target));
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Calling unbind twice is a usage error and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the fragment's references to views of the destroyed layout; all ten
        // fields assigned in the constructor are cleared.
        target.viewRedDot = null;
        target.ivHead = null;
        target.ivNotice = null;
        target.tvName = null;
        target.tvSign = null;
        target.tvPost = null;
        target.tvReply = null;
        target.tvFollow = null;
        target.tvFans = null;
        target.btnOut = null;

        // Each listener is removed before the binding drops its reference to the view.
        headView.setOnClickListener(null);
        headView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        passwordView.setOnClickListener(null);
        passwordView = null;
        replyView.setOnClickListener(null);
        replyView = null;
        fansView.setOnClickListener(null);
        fansView = null;
        followView.setOnClickListener(null);
        followView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
    }
}
