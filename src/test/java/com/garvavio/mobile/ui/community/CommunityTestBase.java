package com.garvavio.mobile.ui.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.ui.activity.MainActivity;
import com.garvavio.mobile.ui.fragment.movents.MoventsFragment;
import com.melnozo.view.recyclerview.RecyclerList;


import java.util.stream.Stream;

/** Finds list rows and opens the community tab for the tests of this package. */
abstract class CommunityTestBase extends ServerTestBase {

    static RecyclerView list(View parent, int id) {
        return ((RecyclerList) parent.findViewById(id)).getRecyclerView();
    }

    /** The row at an adapter position, after laying the list out tall enough to hold it. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The screen the activity started next, checked to be of the given class. */
    static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Stream<JSONObject> rows(String table) {
        return server.table(table).stream().map(o -> (JSONObject) o);
    }

    /** The posts as the lists show them, newest first. */
    static Stream<JSONObject> posts() {
        return server.posts().stream().map(o -> (JSONObject) o);
    }

    static boolean has(String table, String type, int targetId) {
        return rows(table).anyMatch(f -> f.getIntValue("user_id") == 1
                && type.equals(f.getString("type")) && f.getIntValue("target_id") == targetId);
    }

    /** The community tab (推荐/关注/话题) of the main screen. */
    static MoventsFragment openCommunityTab() {
        MainActivity main = mainScreen();
        main.findViewById(R.id.rb_movents).performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MoventsFragment && f.isResumed()));
        return (MoventsFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MoventsFragment).findFirst().get();
    }
}
