/*
 * Change-password screen. The activity acts as the single TextWatcher for all three fields and
 * enables the button only while all of them have text. A click runs the checks in order (old
 * password, length and format of the new password, confirmation match), shows a toast and stops at
 * the first failure. When all checks pass it posts the three values to user/modify-pwd, with the
 * subscription tied to the activity lifecycle. The view fields are filled by
 * PasswordActivity_ViewBinding.
 */
package com.garvavio.mobile.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.utils.Validator;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.utils.ToastUtils;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PasswordActivity extends BaseTitleActivity implements TextWatcher {
    View linePwd;
    View linePwd1;
    View linePwd2;
    EditText etOld;
    EditText etNew;
    EditText etNewAgain;
    TextView btn;

    @Override
    public void initTitleBar(CustomTitlebar bar) {
        bar.setBackgroundColor(Color.WHITE);
        bar.setTitleText("");
        bar.getImageView().setImageResource(R.mipmap.icon_bar_close);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etOld.addTextChangedListener(this);
        etNew.addTextChangedListener(this);
        etNewAgain.addTextChangedListener(this);
        // The button starts disabled because the fields are empty; afterTextChanged re-evaluates
        // it on every edit.
        btn.setEnabled(false);
        etOld.setOnFocusChangeListener(new PasswordOldFocusListener(this));
        etNew.setOnFocusChangeListener(new PasswordNewFocusListener(this));
        etNewAgain.setOnFocusChangeListener(new PasswordNewAgainFocusListener(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The changed Editable is ignored and all three fields are rechecked, so an edit to any
        // field can enable or disable the button.
        btn.setEnabled(ScreenUtils.hasText(etOld) && ScreenUtils.hasText(etNew) && ScreenUtils.hasText(etNewAgain));
    }

    /**
     * Called through PasswordClickAction, which the view binding attaches to btn.
     */
    public void onViewClicked() {
        String oldString = ScreenUtils.getText(etOld);
        if (TextUtils.isEmpty(oldString)) {
            ToastUtils.show("请输入原密码");
            return;
        }

        String newString = ScreenUtils.getText(etNew);
        // Short passwords are rejected before Validator runs; both checks show the same message.
        // For example, "abc12" (length 5) stops here.
        if (newString.length() < 6) {
            ToastUtils.show("密码必须为6-30数字字母组合");
            return;
        }

        if (!Validator.isValidPassword(newString)) {
            ToastUtils.show("密码必须为6-30数字字母组合");
            return;
        }

        String newAgainString = ScreenUtils.getText(etNewAgain);
        // The comparison is exact and case-sensitive, so "abc123" and "Abc123" count as different.
        if (!newString.equals(newAgainString)) {
            ToastUtils.show("2次输入的密码不一致");
            return;
        }

        HttpRequest request = HttpRequest.post("user/modify-pwd");
        request.param("old_password", oldString);
        request.param("password", newString);
        request.param("password_confirmation", newAgainString);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callback does not run on a dead screen.
        request.asObject(String.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new PasswordChangeCallback(this, this));
    }
}
