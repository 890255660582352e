/*
 * Text watcher for NickNameActivity's nickname field that writes each change straight into the
 * activity's userInfo.
 */
package com.garvavio.mobile.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps userInfo's nickname in step with the nickname field.
 */
class NickNameTextWatcher implements TextWatcher {
    final NickNameActivity activity;

    NickNameTextWatcher(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is copied on every change, so clearing the field leaves an empty
        // nickname. userInfo must be non-null before the first edit.
        this.activity.userInfo.nickname = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
