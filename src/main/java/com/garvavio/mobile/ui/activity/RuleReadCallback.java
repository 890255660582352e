package com.garvavio.mobile.ui.activity;

import app.agreement.dialog.AgreementDialog;

/**
 * Records the agreement as read in "redRules", one of the two flags MainActivity checks (either
 * one keeps the dialog from showing again).
 */
class RuleReadCallback implements AgreementDialog.ConfirmListener {
    final MainActivity activity;

    RuleReadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.getSharedPreferences("com.garvavio.mobile.link.ng", 0).edit().putBoolean("redRules", true).apply();
    }
}
