/*
 * Opens BaseWebActivity on the url of the schedule at the stored position, passed as the
 * IntentKeys.Web.URL extra. The entry is read from the adapter's list at click time, so it
 * reflects that list's contents when clicked, not when the page was built.
 */
package pager.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.utils.IntentKeys;

class ScheduleClickListener implements View.OnClickListener {
    final SchedulePagerAdapter adapter;
    final ViewGroup parent;
    final int position;

    ScheduleClickListener(SchedulePagerAdapter adapter, ViewGroup parent, int position) {
        this.adapter = adapter;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.getContext(), BaseWebActivity.class);
        intent.putExtra(IntentKeys.Web.URL, adapter.schedules.get(position).url);
        parent.getContext().startActivity(intent);
    }
}
