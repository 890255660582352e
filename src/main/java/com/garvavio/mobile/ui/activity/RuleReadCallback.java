/*
 * Confirm listener for the agreement dialog shown from MainActivity. It stores two read flags in
 * two places.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;

import app.agreement.dialog.AgreementDialog;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.utils.SpUtil;

/**
 * Records the agreement as read in both flags MainActivity checks, so the dialog is not shown
 * again.
 */
class RuleReadCallback implements AgreementDialog.ConfirmListener {
    final MainActivity activity;

    RuleReadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // apply() updates the in-memory preferences at once and writes them to disk later, without
        // blocking the click.
        activity.getSharedPreferences("com.garvavio.mobile.link.ng", Context.MODE_PRIVATE).edit().putBoolean("redRules", true).apply();
        // SpUtil stores the value under the text of R.string.rule_read, which getString resolves,
        // not under the resource id.
        SpUtil.put(activity.getString(R.string.rule_read), true);
    }
}
