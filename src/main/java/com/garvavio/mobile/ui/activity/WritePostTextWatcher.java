/*
 * Keeps WritePostActivity's tvNum counter in step with the text, e.g. 12 characters show as
 * "12/300".
 */
package com.garvavio.mobile.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class WritePostTextWatcher implements TextWatcher {
    final WritePostActivity activity;

    WritePostTextWatcher(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is the whole new text's length; 300 is only displayed, not enforced here.
        this.activity.tvNum.setText(s.toString().length() + "/300");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
