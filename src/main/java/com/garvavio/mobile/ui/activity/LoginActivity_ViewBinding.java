/*
 * Binds the login layout to LoginActivity: the constructor finds each view by id, casts it into
 * the activity's fields and attaches a dedicated click listener class per clickable view, keeping
 * those views in its own fields. unbind reverses this, clearing the activity's fields and
 * detaching and dropping every listener. The fields must be bound before the activity uses them,
 * as initData reads etPhone and checkbox directly. unbind may run only once, since a second call
 * finds target null and throws.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.utils.CodeTimeView;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already released.
     */
    private LoginActivity target;
    /**
     * Every view that received a click listener, kept so unbind can detach it; the last four have
     * no matching field in the activity.
     */
    private View tvLoginView, tvSmsLoginView, tvForgetView, rlCodeView, btnLoginView, registerView,
            wechatView, ruleView, rulesView;

    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        target = loginActivity;
        // The description string names the field and method and is used in the error raised when
        // the id is absent from the layout.
        View vLogin = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(vLogin, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = vLogin;
        // Each listener object is built with this binding and the activity.
        vLogin.setOnClickListener(new LoginPwdModeClick(this, loginActivity));
        View vSmsLogin = Utils.findRequiredView(view, R.id.tv_sms_login, "field 'tvSmsLogin' and method 'onViewClicked'");
        target.tvSmsLogin = Utils.castView(vSmsLogin, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        tvSmsLoginView = vSmsLogin;
        vSmsLogin.setOnClickListener(new LoginSmsModeClick(this, loginActivity));
        // linePhone comes from the id line_phoe and linePwd from line_pwd; both stay plain Views
        // with no cast or listener.
        target.linePhone = Utils.findRequiredView(view, R.id.line_phoe, "field 'linePhone'");
        target.linePwd = Utils.findRequiredView(view, R.id.line_pwd, "field 'linePwd'");
        View vForget = Utils.findRequiredView(view, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(vForget, R.id.tv_forget, "field 'tvForget'", TextView.class);
        tvForgetView = vForget;
        vForget.setOnClickListener(new LoginForgetClick(this, loginActivity));
        View vCode = Utils.findRequiredView(view, R.id.rl_code, "field 'rlCode' and method 'onViewClicked'");
        target.rlCode = Utils.castView(vCode, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        rlCodeView = vCode;
        vCode.setOnClickListener(new LoginGetCodeClick(this, loginActivity));
        // Views without a click handler use findRequiredViewAsType, which finds and casts in one
        // call.
        target.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
        View vSubmit = Utils.findRequiredView(view, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(vSubmit, R.id.btn_login, "field 'btnLogin'", TextView.class);
        btnLoginView = vSubmit;
        vSubmit.setOnClickListener(new LoginSubmitClick(this, loginActivity));
        target.checkbox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        target.tvGetCode = Utils.findRequiredViewAsType(view, R.id.tv_get_code, "field 'tvGetCode'", CodeTimeView.class);
        target.cb = Utils.findRequiredViewAsType(view, R.id.cb, "field 'cb'", AppCompatCheckBox.class);
        // These four ids only get listeners; the activity keeps no field for them, so they are
        // held here alone.
        registerView = Utils.findRequiredView(view, R.id.tv_register, "method 'onViewClicked'");
        registerView.setOnClickListener(new LoginRegisterClick(this, loginActivity));
        wechatView = Utils.findRequiredView(view, R.id.iv_wechat, "method 'onViewClicked'");
        wechatView.setOnClickListener(new LoginWechatClick(this, loginActivity));
        ruleView = Utils.findRequiredView(view, R.id.tv_rule, "method 'onViewClicked'");
        ruleView.setOnClickListener(new LoginRuleClick(this, loginActivity));
        rulesView = Utils.findRequiredView(view, R.id.tv_rules, "method 'onViewClicked'");
        rulesView.setOnClickListener(new LoginRulesClick(this, loginActivity));
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling target before any clearing makes a second unbind fail
        // fast with IllegalStateException.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field set by the constructor is cleared, so the activity holds no layout
        // views after unbinding.
        target.tvLogin = null;
        target.tvSmsLogin = null;
        target.linePhone = null;
        target.linePwd = null;
        target.tvForget = null;
        target.rlCode = null;
        target.etPhone = null;
        target.etPwd = null;
        target.btnLogin = null;
        target.checkbox = null;
        target.tvGetCode = null;
        target.cb = null;

        // Each listener is detached before its view reference is dropped, removing the listener
        // objects that were built with this binding and the activity.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvSmsLoginView.setOnClickListener(null);
        tvSmsLoginView = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
        rlCodeView.setOnClickListener(null);
        rlCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        rulesView.setOnClickListener(null);
        rulesView = null;
    }
}
