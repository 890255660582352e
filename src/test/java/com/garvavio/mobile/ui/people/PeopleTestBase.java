/*
 * Gives the people tests three static lookups that they use after their API calls. The first reads
 * the id from App's stored user info, the second scans the server's follows rows, and the third
 * digs the RecyclerView out of a screen's RecyclerList.
 */
package com.garvavio.mobile.ui.people;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.app.App;
import com.melnozo.view.recyclerview.RecyclerList;

/** The logged-in user's id, follows on the server and the screens' list for this package's tests. */
abstract class PeopleTestBase extends ServerTestBase {

    static String myId() {
        return App.getUserInfo().id;
    }

    /**
     * All three values are compared as strings, so numeric ids must be passed as text, for example
     * "2"; the result is false when no row matches.
     */
    static boolean follows(String user, String type, String target) {
        return server.table("follows").stream().map(o -> (JSONObject) o).anyMatch(f -> type.equals(f.getString("type"))
                && user.equals(f.getString("user_id")) && target.equals(f.getString("target_id")));
    }

    /**
     * Throws if the screen has no R.id.recycler_list view.
     */
    static RecyclerView list(Activity activity) {
        return ((RecyclerList) activity.findViewById(R.id.recycler_list)).getRecyclerView();
    }
}
