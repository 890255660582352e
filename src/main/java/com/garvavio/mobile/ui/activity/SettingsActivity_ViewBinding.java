/*
 * Binds SettingsActivity's two text views and attaches a separate click listener to each of six
 * rows; each listener holds this binding and the activity. Every clicked view is also kept in a
 * field so that unbind can detach its listener. unbind clears the activity fields and all six
 * listeners, and throws IllegalStateException on any call after the first.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value marks the binding as already cleared.
     */
    private SettingsActivity target;

    private View aboutView;
    private View cacheView;
    private View serviceView;
    private View versionView;
    private View feedbackView;
    private View logoutView;

    public SettingsActivity_ViewBinding(SettingsActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws, with a message naming the field, if the id is absent or
        // has the wrong type. The layout must therefore contain both views.
        target.tvCacheSize = Utils.findRequiredViewAsType(view, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(view, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);

        View aboutTarget = Utils.findRequiredView(view, R.id.tv_about, "method 'onViewClicked'");
        aboutView = aboutTarget;
        aboutTarget.setOnClickListener(new SettingsAboutClick(this, target));

        View cacheTarget = Utils.findRequiredView(view, R.id.rl_cache, "method 'onViewClicked'");
        cacheView = cacheTarget;
        cacheTarget.setOnClickListener(new SettingsCacheClick(this, target));

        View serviceTarget = Utils.findRequiredView(view, R.id.tv_service, "method 'onViewClicked'");
        serviceView = serviceTarget;
        serviceTarget.setOnClickListener(new SettingsServiceClick(this, target));

        // The id is spelled rl_verison here and in SettingsActivity.onViewClicked, so both places
        // must change together.
        View versionTarget = Utils.findRequiredView(view, R.id.rl_verison, "method 'onViewClicked'");
        versionView = versionTarget;
        versionTarget.setOnClickListener(new SettingsVersionClick(this, target));

        View feedbackTarget = Utils.findRequiredView(view, R.id.tv_feedback, "method 'onViewClicked'");
        feedbackView = feedbackTarget;
        feedbackTarget.setOnClickListener(new SettingsFeedbackClick(this, target));

        View logoutTarget = Utils.findRequiredView(view, R.id.tv_logout, "method 'onViewClicked'");
        logoutView = logoutTarget;
        logoutTarget.setOnClickListener(new SettingsLogoutClick(this, target));
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the rest of the cleanup, so a repeated call always hits the
        // check above.
        this.target = null;

        target.tvCacheSize = null;
        target.tvVersionName = null;

        // Detaching each listener removes the view's reference to a click object that holds the
        // activity.
        aboutView.setOnClickListener(null);
        aboutView = null;

        cacheView.setOnClickListener(null);
        cacheView = null;

        serviceView.setOnClickListener(null);
        serviceView = null;

        versionView.setOnClickListener(null);
        versionView = null;

        feedbackView.setOnClickListener(null);
        feedbackView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
