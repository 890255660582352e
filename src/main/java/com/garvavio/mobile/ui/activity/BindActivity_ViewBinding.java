/*
 * Connects BindActivity's view fields to the inflated layout. It attaches click listeners to the
 * submit button and to the code row, and keeps both views so unbind can detach them. unbind clears
 * every field and both listeners, and may run only once.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.utils.CodeTimeView;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  private View btnLoginView;

  private View rlCodeView;

  public BindActivity_ViewBinding(BindActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, so the layout must contain every
    // id listed here.
    target.linePhone = Utils.findRequiredView(source, R.id.line_phoe, "field 'linePhone'");
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", CodeTimeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // The listener holds both this binding and the activity.
    view.setOnClickListener(new BindSubmitClick(this, target));  //定义点击监听事件
    view = Utils.findRequiredView(source, R.id.rl_code, "method 'onViewClicked'");
    rlCodeView = view;
    view.setOnClickListener(new BindGetCodeClick(this, target));  //定义点击监听事件
  }

  @Override  //解绑
  public void unbind() {
    BindActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linePhone = null;
    target.linePwd = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvGetCode = null;
    target.btnLogin = null;

    // Detaching the listeners removes the views' references to listeners that hold the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;  //把view一起清空
    rlCodeView.setOnClickListener(null);
    rlCodeView = null; //把view一起清空
  }
}
