/*
 * Binds PicPreviewFragment's gifView to the R.id.gif view, failing at construction if that view is
 * missing or is not a SketchImageView.
 */
package com.garvavio.mobile.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;

import me.panpf.sketch.SketchImageView;

public class PicPreviewFragment_ViewBinding implements Unbinder {
    private PicPreviewFragment target;

    public PicPreviewFragment_ViewBinding(PicPreviewFragment target, View source) {
        this.target = target;

        target.gifView = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gifView'", SketchImageView.class);
    }

    @Override
    public void unbind() {
        PicPreviewFragment target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gifView = null;
    }
}
