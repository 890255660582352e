package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.bean.SoccerSchedule;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.utils.IntentKeys;

/**
 * Opens schedule.url in BaseWebActivity, started from the owning ScheduleAdapter2's fragment. The
 * url is passed on as is.
 */
class ScheduleClickListener implements View.OnClickListener {
    final ScheduleAdapter2 owner;
    final SoccerSchedule schedule;

    ScheduleClickListener(ScheduleAdapter2 owner, SoccerSchedule schedule) {
        this.owner = owner;
        this.schedule = schedule;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.fragment.getActivity(), BaseWebActivity.class);
        intent.putExtra(IntentKeys.Web.URL, schedule.url);
        owner.fragment.getActivity().startActivity(intent);
    }
}
