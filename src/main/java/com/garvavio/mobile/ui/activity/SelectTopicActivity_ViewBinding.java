/*
 * Binds SelectTopicActivity's edit text and recycler view from the inflated layout and routes
 * back-button taps through SelectTopicClickAction. unbind reverses this and may run only once.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;

public class SelectTopicActivity_ViewBinding implements Unbinder {
    private SelectTopicActivity target;

    /**
     * Kept so unbind can detach the listener it installed.
     */
    private View backButton;

    public SelectTopicActivity_ViewBinding(SelectTopicActivity target, View view) {
        this.target = target;

        target.etTopic = Utils.findRequiredViewAsType(view, R.id.et_topic, "field 'etTopic'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        View backTarget = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        backButton = backTarget;
        backTarget.setOnClickListener(new SelectTopicClickAction(this, target));
    }

    @Override
    public void unbind() {
        SelectTopicActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etTopic = null;
        target.recyclerView = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
