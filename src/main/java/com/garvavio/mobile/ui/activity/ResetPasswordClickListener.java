/*
 * Forwards clicks to ResetPasswordActivity.onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which calls doClick in place of onClick and drops clicks that arrive
 * in quick succession.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;
    final ResetPasswordActivity activity;

    ResetPasswordClickListener(ResetPasswordActivity_ViewBinding binding, ResetPasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
