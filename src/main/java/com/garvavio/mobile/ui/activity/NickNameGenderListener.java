/*
 * Writes the chosen gender into NickNameActivity's userInfo whenever the radio selection changes:
 * "Man" when rb_man is checked, and "Female" for any other checked button.
 */
package com.garvavio.mobile.ui.activity;

import android.widget.RadioGroup;

import com.garvavio.mobile.NEW007.R;

class NickNameGenderListener implements RadioGroup.OnCheckedChangeListener {
    final NickNameActivity activity;

    NickNameGenderListener(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() == R.id.rb_man) {
            activity.userInfo.gender = "Man";
        } else {
            activity.userInfo.gender = "Female";
        }
    }
}
