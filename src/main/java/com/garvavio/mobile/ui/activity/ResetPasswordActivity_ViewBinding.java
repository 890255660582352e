/*
 * Binds ResetPasswordActivity's text field and button with ButterKnife, attaching a
 * ResetPasswordClickListener to the button. unbind nulls both fields and removes the click
 * listener; it may run only once, as a second call finds target null and throws
 * IllegalStateException.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;
    /**
     * Held so unbind can detach the listener after the activity's field is cleared.
     */
    private View btnView;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        this.target = target;
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
        this.btnView = view;
        view.setOnClickListener(new ResetPasswordClickListener(this, target));
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.et = null;
        target.btn = null;
        this.btnView.setOnClickListener(null);
        this.btnView = null;
    }
}
