package com.garvavio.mobile.ui.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.http.ApiClient;
import com.garvavio.mobile.ui.fragment.movents.MoventsFragment;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;


import java.util.stream.Stream;

import okhttp3.Dispatcher;

/** Finds lists, server rows and posts and opens the community tab for the tests of this package. */
abstract class CommunityTestBase extends ServerTestBase {

    static RecyclerView list(View parent, int id) {
        return ((RecyclerList) parent.findViewById(id)).getRecyclerView();
    }

    static Stream<JSONObject> rows(String table) {
        return server.table(table).stream().map(o -> (JSONObject) o);
    }

    /** The posts as the lists show them, newest first. */
    static Stream<JSONObject> posts() {
        return server.posts().stream().map(o -> (JSONObject) o);
    }

    /** A load-more whose request fails as on a lost network: the server is held until the app's call is cut. */
    static void failLoadMore(RecyclerView list) {
        Dispatcher calls = ApiClient.getInstance().getHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0);
        synchronized (server) {
            ((MyRecyclerView) list).loadMore();
            waitUntil(() -> calls.runningCallsCount() > 0);
            calls.cancelAll();
            waitUntil(() -> !"正在加载...".equals(footer(list)));
        }
    }

    /** The community tab (推荐/关注/话题) of the main screen. */
    static MoventsFragment openCommunityTab() {
        return openMainTab(mainScreen().get(), R.id.rb_movents, MoventsFragment.class);
    }
}
