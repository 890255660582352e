/*
 * Binds VideoActivity's RecyclerView, JzvdStd player and CommentLayout from the inflated layout
 * into its fields, and clears them again in unbind. Utils.findRequiredViewAsType fails with a
 * message naming the field when a view id is absent or of another type. The activity's other views
 * come from the list header built in initData, not from here.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ui.view.CommentLayout;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity activity;

    public VideoActivity_ViewBinding(VideoActivity activity, View source) {
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        activity.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", JzvdStd.class);
        activity.commentLayout = Utils.findRequiredViewAsType(source, R.id.commment_layout, "field 'commentLayout'", CommentLayout.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.activity;
        // A second unbind throws, because the first one set the activity reference to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.recyclerView = null;
            target.mVideoView = null;
            target.commentLayout = null;
        }
    }
}
