/*
 * Binds the follow-list screen's recycler list and its empty-state layout, image and text from the
 * inflated view by id. Binding fails with the field name if a required view is missing or has the
 * wrong type. unbind nulls the target and each bound field, and a second call throws because
 * target is already null.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;

public class MoreFollowMenAty_ViewBinding
    implements Unbinder
{

    private MoreFollowMenAty target;

    public MoreFollowMenAty_ViewBinding(MoreFollowMenAty morefollowmenaty, View view)
    {
        // target is kept only so unbind can reach the activity's fields later.
        target = morefollowmenaty;
        morefollowmenaty.mRvMoreFollowMen = Utils.findRequiredViewAsType(view, R.id.rv_moreFollowMen, "field 'mRvMoreFollowMen'", RecyclerList.class);
        morefollowmenaty.mLinearEmpty = Utils.findRequiredViewAsType(view, R.id.linear_empty, "field 'mLinearEmpty'", LinearLayout.class);
        morefollowmenaty.mImgEmpty = Utils.findRequiredViewAsType(view, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
        morefollowmenaty.mTvEmptyNotice = Utils.findRequiredViewAsType(view, R.id.tv_emptyNotice, "field 'mTvEmptyNotice'", TextView.class);
    }

    @Override
    public void unbind()
    {
        MoreFollowMenAty morefollowmenaty = target;
        if (morefollowmenaty == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Clearing the fields drops the activity's references to views of the old layout.
            target = null;
            morefollowmenaty.mRvMoreFollowMen = null;
            morefollowmenaty.mLinearEmpty = null;
            morefollowmenaty.mImgEmpty = null;
            morefollowmenaty.mTvEmptyNotice = null;
            return;
        }
    }
}
