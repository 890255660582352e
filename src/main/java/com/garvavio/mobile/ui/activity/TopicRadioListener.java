/*
 * Listener on TopicDetail2Activity's radio group that reloads the topic list whenever the checked
 * button changes. The checkedId argument is not used.
 */
package com.garvavio.mobile.ui.activity;

import android.widget.RadioGroup;

class TopicRadioListener implements RadioGroup.OnCheckedChangeListener {
    final TopicDetail2Activity activity;

    TopicRadioListener(TopicDetail2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // loadTopics reads the all/best choice back from rbAll, so a switch only reloads page 1.
        activity.mRvListTopicDetail.triggerRefresh();
    }
}
