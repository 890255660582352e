/*
 * Click listener that closes its OtherPeopleActivity whenever the view it is attached to is
 * tapped.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class OtherPeopleFinishClick implements View.OnClickListener {
    final OtherPeopleActivity activity;

    OtherPeopleFinishClick(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
