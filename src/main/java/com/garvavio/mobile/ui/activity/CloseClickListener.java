/*
 * Click listener that finishes the activity held as target by the given user-info callback.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class CloseClickListener
    implements View.OnClickListener
{

    final UserInfoCallback holder;

    CloseClickListener(UserInfoCallback userinfocallback)
    {
        super();
        holder = userinfocallback;
    }

    @Override
    public void onClick(View view)
    {
        holder.target.finish();
    }
}
