/*
 * Binds FeedBackActivity's content and phone fields, and routes taps on tv_feedback to the
 * activity's onClick through FeedBackClickAction. The tapped view is kept in submitView so unbind
 * can later remove its listener. unbind sets target to null first, so a second call throws.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;
    /**
     * Holds the tv_feedback view only until unbind, which detaches its click listener and drops
     * this reference.
     */
    private View submitView;

    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new FeedBackClickAction(this, target));
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.etPhone = null;
        // The listener is removed before the reference is set to null, because after that the view
        // can no longer be reached from here.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
