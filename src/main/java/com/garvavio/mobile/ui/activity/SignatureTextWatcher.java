/*
 * Text watcher that copies the signature field into NickNameActivity's userInfo as the user types.
 */
package com.garvavio.mobile.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps userInfo's signature in step with the signature field.
 */
class SignatureTextWatcher implements TextWatcher {
    final NickNameActivity activity;

    SignatureTextWatcher(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is copied on every change, not the changed range, so
        // userInfo.signature always matches the field.
        this.activity.userInfo.signature = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
