/*
 * ButterKnife binding for RegisterActivity: the constructor looks up each required view in the
 * source layout, stores it in the activity's package-private fields, and attaches debouncing click
 * listeners that forward to onViewClicked. unbind reverses this by nulling the activity fields and
 * detaching the listeners, and may be called once only, since a second call throws
 * IllegalStateException. It keeps its own references to the four clickable views so unbind can
 * clear their listeners.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.utils.CodeTimeView;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what marks the binding as cleared.
     */
    private RegisterActivity target;
    /**
     * Kept here because tv_rule and tv_rules have no field in the activity, and all four listeners
     * must be removed in unbind.
     */
    private View tvGetCodeView;
    private View btnRegisterView;
    private View tvRuleView;
    private View tvRulesView;

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from the bound layout, so every view listed
        // here must exist there.
        target.lineNick = Utils.findRequiredView(source, R.id.line_nick, "field 'lineNick'");
        target.linePhone = Utils.findRequiredView(source, R.id.line_phoe, "field 'linePhone'");
        target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
        target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // One lookup serves both the field and the click listener; castView checks that the view
        // is a CodeTimeView.
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", CodeTimeView.class);
        this.tvGetCodeView = view;
        view.setOnClickListener(new RegisterGetCodeClick(this, target));
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
        this.btnRegisterView = view;
        view.setOnClickListener(new RegisterSubmitClick(this, target));
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        // A missing tv_rule or tv_rules still fails the binding, since findRequiredView is used
        // even for these click-only views.
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        this.tvRuleView = view;
        view.setOnClickListener(new RegisterRuleClick(this, target));
        view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onViewClicked'");
        this.tvRulesView = view;
        view.setOnClickListener(new RegisterRulesClick(this, target));
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind hits the null check above.
        this.target = null;
        target.lineNick = null;
        target.linePhone = null;
        target.lineCode = null;
        target.linePwd = null;
        target.etNickname = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etPwd = null;
        target.btnRegister = null;
        target.checkbox = null;
        this.tvGetCodeView.setOnClickListener(null);
        this.tvGetCodeView = null;
        this.btnRegisterView.setOnClickListener(null);
        this.btnRegisterView = null;
        this.tvRuleView.setOnClickListener(null);
        this.tvRuleView = null;
        this.tvRulesView.setOnClickListener(null);
        this.tvRulesView = null;
    }
}
