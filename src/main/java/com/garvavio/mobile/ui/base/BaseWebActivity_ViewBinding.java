/*
 * Puts the ll_web_root LinearLayout into BaseWebActivity.llWebRoot, where the web view is attached
 * later, and nulls that field on unbind; a second unbind throws IllegalStateException.
 */
package com.garvavio.mobile.ui.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
    private BaseWebActivity target;

    public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
        this.target = target;

        // Throws if the layout has no ll_web_root or if that view is not a LinearLayout.
        target.llWebRoot = Utils.findRequiredViewAsType(source, R.id.ll_web_root, "field 'llWebRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaseWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWebRoot = null;
    }
}
