/*
 * Covers another user's profile page: its header, its follow button, the tabs that list that
 * user's follows and fans, and recovery from a failed load. The tests build a small social graph
 * through API calls while switching sessions with newUser and login. They then open the page
 * through the helper, which passes the profile id in the user_id extra. The page's RecyclerView
 * keeps the header at row 0 and the tab bar at row 1, so people rows start at 2 and item counts
 * include those two plus one more.
 */
package com.garvavio.mobile.ui.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.PeopleAdapter;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.Fans;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;
import com.melnozo.view.recyclerview.MyRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OtherPeopleTest extends PeopleTestBase {

    static OtherPeopleActivity open(String userId) {
        Intent intent = new Intent().putExtra("user_id", userId);
        return Robolectric.buildActivity(OtherPeopleActivity.class, intent).setup().get();
    }

    @Test
    public void profileFollowsAndListsTheirFollowsAndFans() {
        String me = newUser("看客"), meId = myId();
        String host = newUser("主页君"), hostId = myId();
        // The host follows user 2 and then the viewer, and a new user then follows the host, so
        // the tabs show "2" follows and "1" fan.
        call("user/follow", "user_id", 2);
        call("user/follow", "user_id", meId);
        newUser("小粉");
        String fanId = myId();
        call("user/follow", "user_id", hostId);
        // Back to the viewer, who does not yet follow the host.
        login(me);

        OtherPeopleActivity page = open(hostId);
        RecyclerView rv = list(page);
        waitUntil(() -> rv.getAdapter() != null);
        View head = row(rv, 0);
        assertEquals("主页君", text(head, R.id.tv_name));
        assertEquals("用户惜字如金，没有留下信息", text(head, R.id.tv_sign));
        assertEquals("来蓝鲸体育第1天", text(head, R.id.tv_days));
        assertEquals("+关注", text(head, R.id.tv_follow));
        View tabs = row(rv, 1);
        assertEquals("2", text(tabs, R.id.tv_follow_num));
        assertEquals("1", text(tabs, R.id.tv_fans_num));

        assertEquals("关注成功", clickForToast(head.findViewById(R.id.tv_follow)));
        assertTrue(follows(meId, "User", hostId));
        // The button shows the followed state by being selected.
        assertTrue(head.findViewById(R.id.tv_follow).isSelected());
        assertEquals("取消关注成功", clickForToast(page.findViewById(R.id.tv_follow)));
        assertFalse(follows(meId, "User", hostId));

        // their follows, newest first; a load-more past the end keeps the rows
        RadioButton post = tabs.findViewById(R.id.rb_fb), follow = tabs.findViewById(R.id.rb_gz), fans = tabs.findViewById(R.id.rb_fs);
        // The tap goes to the frame around the tab; it checks that tab's radio button and unchecks
        // the posts tab.
        tabs.findViewById(R.id.fl_follow).performClick();
        assertTrue(follow.isChecked());
        assertFalse(post.isChecked());
        // Five items: the header, the tab bar, the two followed users and one more.
        waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        // The viewer, followed after user 2, is listed first.
        assertEquals("看客", text(row(rv, 2), R.id.tv_name));
        assertEquals("篮球老李", text(row(rv, 3), R.id.tv_name));
        assertEquals("粉丝：" + server.user("13800000002").getString("fans_count"), text(row(rv, 3), R.id.tv_fans_num));
        ((MyRecyclerView) rv).loadMore();
        // The footer at index 4 shows the end-of-list text, and the count stays at five.
        waitUntil(() -> text(row(rv, 4), R.id.mTvFootMore).equals("没有更多了"));
        assertEquals(5, rv.getAdapter().getItemCount());

        // their fans; follow back from a row (yourself is refused)
        tabs.findViewById(R.id.fl_fans).performClick();
        assertTrue(fans.isChecked());
        assertFalse(follow.isChecked());
        // Four items: the header, the tab bar, the one fan and one more.
        waitUntil(() -> rv.getAdapter().getItemCount() == 4 && text(row(rv, 2), R.id.tv_name).equals("小粉"));
        View fanRow = row(rv, 2);
        ((Fans) ((PeopleAdapter) rv.getAdapter()).getItem(0)).follow.followd = null; // a reply without the flag
        assertEquals("关注成功", clickForToast(fanRow.findViewById(R.id.tv_follow)));
        assertTrue(follows(meId, "User", fanId));
        // Following back hides the row's button instead of changing its label.
        assertEquals(View.INVISIBLE, row(rv, 2).findViewById(R.id.tv_follow).getVisibility());
        row(rv, 2).performClick();
        assertEquals(fanId, nextStarted(page, OtherPeopleActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void tabWithAnEmptyFirstPageShowsNoRowsOfTheTabBefore() {
        newUser("只有粉丝");
        String fannedId = myId();
        newUser("只有关注");
        String followerId = myId();
        call("user/follow", "user_id", fannedId);
        // Run both ways: the follower's page has one followed user and no fans, and the fanned
        // user's page is the reverse.
        switchToEmptyTab(followerId, R.id.fl_follow, "只有粉丝", R.id.fl_fans);
        switchToEmptyTab(fannedId, R.id.fl_fans, "只有关注", R.id.fl_follow);
    }

    /** Opens the user's page on a tab whose one row names rowName, then the other tab, whose refresh comes back empty. */
    static void switchToEmptyTab(String userId, int fullTab, String rowName, int emptyTab) {
        OtherPeopleActivity page = open(userId);
        RecyclerView rv = list(page);
        waitUntil(() -> rv.getAdapter() != null);
        View tabs = row(rv, 1);
        tabs.findViewById(fullTab).performClick();
        // The full tab must first show its single row at row 2.
        waitUntil(() -> rv.getAdapter().getItemCount() == 4 && text(row(rv, 2), R.id.tv_name).equals(rowName));
        tabs.findViewById(emptyTab).performClick();
        // Three items are left, the header, the tab bar and one more, so no row from the previous
        // tab remains.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void failedLoadOffersRetryAndFollowNeedsLogin() {
        // One more than the users table size names a user the server does not yet have, so the
        // first load fails.
        String nextId = String.valueOf(server.table("users").size() + 1);
        OtherPeopleActivity page = open(nextId);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog); // the loading dialog shows before the reply
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        // The user is created only after the failure, so the retry finds it; clearing the user
        // info then logs out, so the follow tap later needs login.
        newUser("迟到的人");
        App.clearUserInfo();
        // The dialog's positive button retries the load.
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rv = list(page);
        waitUntil(() -> rv.getAdapter() != null);
        // After a successful retry the page stays open.
        assertFalse(page.isFinishing());
        View head = row(rv, 0);
        assertEquals("迟到的人", text(head, R.id.tv_name));

        head.findViewById(R.id.tv_follow).performClick();
        nextStarted(page, LoginActivity.class);
    }
}
