/*
 * Opens BaseWebActivity on the hot game's Url when its view is tapped, starting from whichever
 * activity is on top of ActivityStack at that moment.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import app.activity.ActivityStack;

import com.garvavio.mobile.bean.HotGame;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.utils.IntentKeys;

class HotGameClickListener implements View.OnClickListener {
    final HotGame game;
    final GameGridAdapter owner;

    HotGameClickListener(GameGridAdapter owner, HotGame game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        // The top activity is looked up at tap time, both to build the Intent and to start it.
        Intent intent = new Intent(ActivityStack.getInstance().getTopActivity(), BaseWebActivity.class);
        intent.putExtra(IntentKeys.Web.URL, game.Url);
        ActivityStack.getInstance().getTopActivity().startActivity(intent);
    }
}
