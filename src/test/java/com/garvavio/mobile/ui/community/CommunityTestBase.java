/*
 * Shared helpers for the community tests: they read server tables and posts as streams of
 * JSONObject, unwrap list widgets to their inner RecyclerView, and open the community tab on the
 * main screen.
 */
package com.garvavio.mobile.ui.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.ui.fragment.movents.MoventsFragment;
import com.melnozo.view.recyclerview.RecyclerList;


import java.util.stream.Stream;

/** Finds lists, server rows and posts and opens the community tab for the tests of this package. */
abstract class CommunityTestBase extends ServerTestBase {

    static RecyclerView list(View parent, int id) {
        // Tests use the RecyclerView inside RecyclerList so they can read its adapter and rows.
        return ((RecyclerList) parent.findViewById(id)).getRecyclerView();
    }

    static Stream<JSONObject> rows(String table) {
        // Each table entry is cast to JSONObject so callers can filter by field.
        return server.table(table).stream().map(o -> (JSONObject) o);
    }

    /** The posts as the lists show them, newest first. */
    static Stream<JSONObject> posts() {
        return server.posts().stream().map(o -> (JSONObject) o);
    }

    /** The community tab (推荐/关注/话题) of the main screen. */
    static MoventsFragment openCommunityTab() {
        return openMainTab(mainScreen().get(), R.id.rb_movents, MoventsFragment.class);
    }
}
