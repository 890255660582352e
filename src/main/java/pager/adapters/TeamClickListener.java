/*
 * Opens BaseWebActivity on the clicked team's Url, passed as the IntentKeys.Web.URL extra.
 * ProfilePagerAdapter attaches one listener to each team page. The team is captured when the page
 * is built, and the container's Context starts the activity.
 */
package pager.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garvavio.mobile.bean.Team;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.utils.IntentKeys;

class TeamClickListener implements View.OnClickListener {

    final ProfilePagerAdapter adapter;
    final ViewGroup parent;
    final Team team;

    TeamClickListener(ProfilePagerAdapter adapter, ViewGroup parent, Team team) {
        this.adapter = adapter;
        this.parent = parent;
        this.team = team;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.getContext(), BaseWebActivity.class);
        intent.putExtra(IntentKeys.Web.URL, team.Url);
        parent.getContext().startActivity(intent);
    }
}
