/*
 * Butter Knife binding for PasswordActivity. It fills the three line views, three edit fields and
 * the button. It also wires the button's click to a PasswordClickAction, and its unbind clears the
 * fields and that listener.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * Kept separately so that unbind can detach the click listener after target's fields are nulled.
   */
  private View btnView;

  public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.linePwd1 = Utils.findRequiredView(source, R.id.line_pwd1, "field 'linePwd1'");
    target.linePwd2 = Utils.findRequiredView(source, R.id.line_pwd2, "field 'linePwd2'");
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.etNewAgain = Utils.findRequiredViewAsType(source, R.id.et_new_again, "field 'etNewAgain'", EditText.class);
    // One lookup serves both the btn field and the click target, so the description names both.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    // castView checks that the already-found view is a TextView and fails with the field name if
    // it is not.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // The action receives both this binding and the activity it forwards clicks to.
    view.setOnClickListener(new PasswordClickAction(this, target));
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linePwd = null;
    target.linePwd1 = null;
    target.linePwd2 = null;
    target.etOld = null;
    target.etNew = null;
    target.etNewAgain = null;
    target.btn = null;

    // The listener is removed before the reference is dropped, so the button no longer points at
    // the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
