/*
 * Click handler for an article schedule row that opens the home team's link in BaseWebActivity.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.bean.SoccerSchedule;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.utils.IntentKeys;

/**
 * Opens the home team's Url in BaseWebActivity from the clicked row's context.
 */
class ArticleScheduleClickListener implements View.OnClickListener {
    final RecyclerViewHolder holder;
    final SoccerSchedule item;
    final ArticleScheduleAdapter adapter;

    ArticleScheduleClickListener(ArticleScheduleAdapter adapter, RecyclerViewHolder holder, SoccerSchedule item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Requires item.homeTeam to be non-null when the row is tapped.
        Intent intent = new Intent(holder.itemView.getContext(), BaseWebActivity.class);
        // The URL is read at click time from the item captured at bind time, so later changes to
        // that same object are picked up.
        intent.putExtra(IntentKeys.Web.URL, item.homeTeam.Url);
        // The activity is started from the row view's context and not from the adapter.
        holder.itemView.getContext().startActivity(intent);
    }
}
