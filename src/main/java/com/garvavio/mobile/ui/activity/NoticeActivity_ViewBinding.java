/*
 * Binds NoticeActivity's single list field to the layout and clears it on unbind. A second unbind
 * throws, because the activity reference is nulled the first time.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class NoticeActivity_ViewBinding implements Unbinder {
    private NoticeActivity activity;

    public NoticeActivity_ViewBinding(NoticeActivity activity, View view) {
        this.activity = activity;
        // Fails at once if the layout lacks recycler_list or that view is not a RecyclerList.
        activity.recyclerList = Utils.findRequiredViewAsType(view, R.id.recycler_list, "field 'recyclerList'", RecyclerList.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        NoticeActivity activity = this.activity;
        if (activity != null) {
            this.activity = null;
            activity.recyclerList = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
