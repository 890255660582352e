/*
 * Binds SmsLoginActivity's phone and code fields, checkbox, code button and login button, and
 * gives each of four clickable views its own listener. tv_get_code and btn_login are both fields
 * and click targets, so each is looked up once and then cast. unbind nulls the five activity
 * fields and detaches all four listeners; a second call throws.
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

public class SmsLoginActivity_ViewBinding implements Unbinder {
    private SmsLoginActivity target;

    private View getCodeView;
    private View loginView;
    private View registerView;
    private View accountLoginView;

    public SmsLoginActivity_ViewBinding(SmsLoginActivity target, View view) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);

        // The view is found once, with a message naming both the field and the method. castView
        // then checks that it is a CodeTimeView and throws if it is not.
        View getCodeTarget = Utils.findRequiredView(view, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(getCodeTarget, R.id.tv_get_code, "field 'tvGetCode'", CodeTimeView.class);
        getCodeView = getCodeTarget;
        getCodeTarget.setOnClickListener(new SmsLoginGetCodeClick(this, target));

        View loginTarget = Utils.findRequiredView(view, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(loginTarget, R.id.btn_login, "field 'btnLogin'", TextView.class);
        loginView = loginTarget;
        loginTarget.setOnClickListener(new SmsLoginSubmitClick(this, target));

        // The checkbox only fills a field. It gets no listener, so it is not among the stored
        // click views.
        target.checkbox = Utils.findRequiredViewAsType(view, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);

        View registerTarget = Utils.findRequiredView(view, R.id.tv_register, "method 'onViewClicked'");
        registerView = registerTarget;
        registerTarget.setOnClickListener(new SmsLoginRegisterClick(this, target));

        View accountLoginTarget = Utils.findRequiredView(view, R.id.tv_account_login, "method 'onViewClicked'");
        accountLoginView = accountLoginTarget;
        accountLoginTarget.setOnClickListener(new SmsLoginAccountLoginClick(this, target));
    }

    @Override
    public void unbind() {
        // target is taken and nulled first, so any later unbind throws even if the clearing below
        // is interrupted.
        SmsLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        // The two views that are both fields and click targets are cleared in both roles: their
        // fields here and their listeners below.
        target.tvGetCode = null;
        target.btnLogin = null;
        target.checkbox = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;

        loginView.setOnClickListener(null);
        loginView = null;

        registerView.setOnClickListener(null);
        registerView = null;

        accountLoginView.setOnClickListener(null);
        accountLoginView = null;
    }
}
