/*
 * Click handler that opens a schedule's url in BaseWebActivity, launched through the owning
 * adapter's fragment.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.garvavio.mobile.bean.SoccerSchedule;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.utils.IntentKeys;

/**
 * Opens schedule.url in BaseWebActivity, started from the owning SoccerScheduleAdapter's fragment. The
 * url is passed on as is.
 */
class SoccerScheduleClickListener implements View.OnClickListener {
    final SoccerScheduleAdapter owner;
    final SoccerSchedule schedule;

    SoccerScheduleClickListener(SoccerScheduleAdapter owner, SoccerSchedule schedule) {
        this.owner = owner;
        this.schedule = schedule;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is read at click time, so the fragment must still be attached when the
        // card is tapped.
        Intent intent = new Intent(owner.fragment.getActivity(), BaseWebActivity.class);
        intent.putExtra(IntentKeys.Web.URL, schedule.url);
        owner.fragment.getActivity().startActivity(intent);
    }
}
