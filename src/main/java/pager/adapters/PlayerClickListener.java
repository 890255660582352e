/*
 * Opens BaseWebActivity on the clicked player's Url, passed as the IntentKeys.Web.URL extra.
 * ProfilePagerAdapter attaches one listener per player page, and the player is bound when the
 * listener is created.
 */
package pager.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garvavio.mobile.bean.Player;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.utils.IntentKeys;

class PlayerClickListener implements View.OnClickListener {

    final ProfilePagerAdapter adapter;
    final ViewGroup parent;
    final Player player;

    PlayerClickListener(ProfilePagerAdapter adapter, ViewGroup parent, Player player) {
        this.adapter = adapter;
        this.parent = parent;
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The pager's container supplies the Context used both to build the intent and to start
        // it.
        Intent intent = new Intent(parent.getContext(), BaseWebActivity.class);
        intent.putExtra(IntentKeys.Web.URL, player.Url);
        parent.getContext().startActivity(intent);
    }
}
