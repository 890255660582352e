/*
 * Handles the write button in MoventsFragment: logged-out users are sent to LoginActivity, and
 * everyone else to WritePostActivity.
 */
package com.garvavio.mobile.ui.fragment.movents;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.app.App;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.activity.WritePostActivity;

class WritePostClickListener implements View.OnClickListener {
    final MoventsFragment fragment;

    WritePostClickListener(MoventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (App.isNotLoggedIn()) {
            Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
            // Started through the fragment's context rather than the fragment itself.
            fragment.getContext().startActivity(intent);
        } else {
            WritePostActivity.start(fragment.getContext(), null, null);
        }
    }
}
