/*
 * Binds ResetPasswordTwoActivity's views with ButterKnife: the code and password fields, the two
 * line views, and the get-code view and submit button, each of the last two getting its own click
 * listener. unbind nulls all six activity fields and removes both listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.utils.CodeTimeView;

public class ResetPasswordTwoActivity_ViewBinding implements Unbinder {
    private ResetPasswordTwoActivity target;
    /**
     * Kept so unbind can detach the two listeners after the activity's own fields are nulled.
     */
    private View tvGetCodeView;
    private View btnView;

    public ResetPasswordTwoActivity_ViewBinding(ResetPasswordTwoActivity target, View source) {
        this.target = target;
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", CodeTimeView.class);
        this.tvGetCodeView = view;
        view.setOnClickListener(new ResetPasswordTwoGetCodeClick(this, target));
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
        this.btnView = view;
        view.setOnClickListener(new ResetPasswordTwoSubmitClick(this, target));
        target.lineCode = Utils.findRequiredView(source, R.id.line_code, "field 'lineCode'");
        // linePwd is looked up with a TextView type check, so the layout's line_pwd must be a
        // TextView or binding fails.
        target.linePwd = Utils.findRequiredViewAsType(source, R.id.line_pwd, "field 'linePwd'", TextView.class);
    }

    @Override
    public void unbind() {
        ResetPasswordTwoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first; a later unbind call then sees null and throws.
        this.target = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etPwd = null;
        target.btn = null;
        target.lineCode = null;
        target.linePwd = null;
        this.tvGetCodeView.setOnClickListener(null);
        this.tvGetCodeView = null;
        this.btnView.setOnClickListener(null);
        this.btnView = null;
    }
}
