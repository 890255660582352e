/*
 * Checks the logged-in user's own lists against what earlier API calls stored on the server:
 * people and topics followed, fans, favourites, replies and the follow picker. The first helper
 * finds a RecyclerView inside whichever fragment of a pager screen matches a predicate. The second
 * taps a row and returns the intent that tap started. Several tests also bind adapter rows to
 * beans that lack fields, to check how a row renders or reacts when a reply omits data. Paging
 * tests call loadMore directly and wait on item counts that include one item besides the data
 * rows.
 */
package com.garvavio.mobile.ui.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.list.adapter.FollowAdapter;
import app.list.adapter.ReplyAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.Follow;
import com.garvavio.mobile.bean.Reply;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.ui.activity.ArticleActivity;
import com.garvavio.mobile.ui.activity.CollectActivity;
import com.garvavio.mobile.ui.activity.FansActivity;
import com.garvavio.mobile.ui.activity.FollowActivity;
import com.garvavio.mobile.ui.activity.MoreFollowMenAty;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;
import com.garvavio.mobile.ui.activity.PostDetailAty;
import com.garvavio.mobile.ui.activity.ReplyActivity;
import com.garvavio.mobile.ui.activity.VideoActivity;
import com.garvavio.mobile.ui.fragment.FollowListFragment;
import com.garvavio.mobile.ui.fragment.mine.CollectArticleFragment;
import com.garvavio.mobile.ui.fragment.movents.FollowTopicFragment;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.Predicate;

public class MyListsTest extends PeopleTestBase {

    /**
     * Looks only at fragments already attached, so a pager page must be made current before its
     * fragment can be found; findFirst().get() throws when none matches.
     */
    static RecyclerView list(FragmentActivity activity, Predicate<Fragment> which) {
        Fragment page = activity.getSupportFragmentManager().getFragments().stream().filter(which).findFirst().get();
        return ((RecyclerList) page.getView().findViewById(R.id.recycler_list)).getRecyclerView();
    }

    static Intent opened(Activity from, View row) {
        row.performClick();
        // Robolectric returns null here when the tap started nothing; callers use the result only
        // where a start is expected.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void myFollowsListPeopleAndTopicsAndUnfollow() {
        newUser("关注者");
        String me = myId();
        // User 3 is followed before user 2, and row 0 below opens user 2, so the newest follow is
        // listed first.
        call("user/follow", "user_id", 3);
        call("user/follow", "user_id", 2);
        call("circle/follow", "id", 4, "type", "CircleTopic");
        FollowActivity page = Robolectric.buildActivity(FollowActivity.class).setup().get();

        RecyclerView people = list(page, f -> f instanceof FollowListFragment);
        // More than two items means the two followed users plus at least one further item.
        waitUntil(() -> people.getAdapter().getItemCount() > 2);
        View first = row(people, 0);
        assertEquals("篮球老李", text(first, R.id.tv_name));
        assertEquals("足球阿强", text(row(people, 1), R.id.tv_name));
        // Compared with the fans_count stored in the server's user record, not with a fixed
        // number.
        assertEquals("粉丝：" + server.user("13800000002").getString("fans_count"), text(first, R.id.tv_fans_num));
        assertEquals("已关注", text(first, R.id.tv_isFollow));
        assertEquals("取消关注成功", clickForToast(first.findViewById(R.id.tv_isFollow)));
        assertFalse(follows(me, "User", "2"));
        // Unfollowing keeps the row in the list and only flips its label.
        assertEquals("+关注", text(row(people, 0), R.id.tv_isFollow));
        assertEquals("2", opened(page, row(people, 0)).getStringExtra("user_id"));
        // a followed user whose reply lacks the flag shows as not followed, and a tap follows
        FollowAdapter adapter = (FollowAdapter) people.getAdapter();
        // Clearing followd on the bound item makes the next tap treat the user as not followed, so
        // it follows again.
        adapter.getItem(0).target.followd = null;
        assertEquals("关注成功", clickForToast(row(people, 0).findViewById(R.id.tv_isFollow)));
        assertTrue(follows(me, "User", "2"));
        // A fresh holder bound to a Follow whose target has no flag must show the unfollowed
        // label.
        RecyclerViewHolder holder = adapter.onCreateViewHolder(people, adapter.getItemViewType(0));
        Follow noFlag = new Follow();
        noFlag.target = new UserInfo();
        adapter.convert(holder, 0, noFlag);
        assertEquals("+关注", text(holder.itemView, R.id.tv_isFollow));

        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The topic fragment is looked up only after page 1 is made current, so that it is
        // attached.
        RecyclerView topics = list(page, f -> f instanceof FollowTopicFragment);
        waitUntil(() -> topics.getAdapter().getItemCount() > 1);
        View topic = row(topics, 0);
        assertEquals("#转会#", text(topic, R.id.tv_topicHostTitle));
        assertEquals("关注：1", text(topic, R.id.tv_followNum));
        assertEquals("已关注", text(topic, R.id.tv_isFollow));
        topic.findViewById(R.id.tv_isFollow).performClick();
        // Unfollowing the topic completes after the tap returns, so the label is waited for before
        // the server is checked.
        waitUntil(() -> text(row(topics, 0), R.id.tv_isFollow).equals("+关注"));
        assertFalse(follows(me, "CircleTopic", "4"));
    }

    @Test
    public void myFansListAndFollowBack() {
        // Keeps the first user's newUser result and id; the second newUser switches the session,
        // and login(me) switches back.
        String me = newUser("被关注者"), meId = myId();
        newUser("铁粉");
        String fan = myId();
        call("user/follow", "user_id", meId);
        login(me);
        FansActivity page = Robolectric.buildActivity(FansActivity.class).setup().get();
        // A single-list screen, so the base class's list lookup by view id is used instead of a
        // fragment predicate.
        RecyclerView rv = list(page);
        waitUntil(() -> rv.getAdapter().getItemCount() > 1);
        View first = row(rv, 0);
        assertEquals("铁粉", text(first, R.id.tv_name));
        // The fan is a new user with no fans of its own, hence "0".
        assertEquals("粉丝：0", text(first, R.id.tv_fans_num));
        assertEquals("关注成功", clickForToast(first.findViewById(R.id.tv_follow)));
        assertTrue(follows(meId, "User", fan));
        // After following back, the button is hidden with INVISIBLE, which keeps its space,
        // instead of changing its label.
        assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.tv_follow).getVisibility());
        Intent profile = opened(page, row(rv, 0));
        assertEquals(OtherPeopleActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(fan, profile.getStringExtra("user_id"));
    }

    @Test
    public void myFavouritesListArticlesVideosAndPosts() {
        newUser("收藏家");
        // Article 1, video 2 and post 3 are favourited, so each tab's first row opens the id equal
        // to its tab index plus one.
        call("favorite/save", "id", 1, "type", "Article");
        call("favorite/save", "id", 2, "type", "Video");
        call("favorite/save", "id", 3, "type", "CirclePosts");
        CollectActivity page = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ViewPager pager = page.findViewById(R.id.ViewPager);
        assertEquals("话题", pager.getAdapter().getPageTitle(2));

        String[] titles = {"湖人险胜勇士，詹姆斯准绝杀", "中超第9轮进球集锦", "#国足# 世预赛名单出炉 @篮球老李 你怎么看"};
        Class<?>[] opens = {ArticleActivity.class, VideoActivity.class, PostDetailAty.class};
        for (int tab = 0; tab < 3; tab++) {
            // Copied into an effectively final local so the predicate lambda can capture it.
            int position = tab;
            pager.setCurrentItem(tab);
            // All three tabs use CollectArticleFragment and are told apart only by their position
            // argument.
            RecyclerView rv = list(page, f -> f instanceof CollectArticleFragment && f.getArguments().getInt("position") == position);
            waitUntil(() -> rv.getAdapter().getItemCount() > 0);
            View first = row(rv, 0);
            assertEquals(titles[tab], text(first, R.id.tv_title));
            assertTrue(text(first, R.id.tv_time).startsWith("收藏于  "));
            Intent next = opened(page, first);
            assertEquals(opens[tab].getName(), next.getComponent().getClassName());
            // For example, tab 1 opens VideoActivity with id "2".
            assertEquals(String.valueOf(tab + 1), next.getStringExtra("id"));
        }
    }

    @Test
    public void myRepliesLoadTheNextPage() {
        newUser("话痨");
        // Eleven replies on one article: the first load gives 11 items and the second gives 12, so
        // a page holds ten replies plus one item that is not a reply.
        for (int i = 1; i <= 11; i++) call("comment/save", "id", 1, "type", "Article", "content", "第" + i + "条", "reply_id", 0);
        ReplyActivity page = Robolectric.buildActivity(ReplyActivity.class).setup().get();
        RecyclerView rv = list(page);
        waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        View first = row(rv, 0);
        // The newest reply comes first, and the target text gives the type label before the
        // article title.
        assertEquals("第11条", text(first, R.id.tv_reply));
        assertEquals("[文章]\t湖人险胜勇士，詹姆斯准绝杀", text(first, R.id.tv_taret));
        assertTrue(text(first, R.id.tv_time).startsWith("回复于："));

        ((MyRecyclerView) rv).loadMore();
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        // The oldest reply arrives with the second page at index 10, the last reply row.
        assertEquals("第1条", text(row(rv, 10), R.id.tv_reply));
        assertEquals("1", opened(page, row(rv, 0)).getStringExtra("id"));
        // a row rebound to a reply without data opens nothing
        ReplyAdapter adapter = (ReplyAdapter) rv.getAdapter();
        RecyclerViewHolder holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(0));
        // The holder is bound to a real item and then rebound to an empty Reply, so the click sees
        // only the last bind's data.
        adapter.convert(holder, 0, adapter.getItem(0));
        adapter.convert(holder, 0, new Reply());
        holder.itemView.performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void peopleRowsLabelTheFansCount() {
        newUser("数粉丝的人");
        call("user/follow", "user_id", 2);
        call("user/follow", "user_id", 3);
        MoreFollowMenAty page = Robolectric.buildActivity(MoreFollowMenAty.class).setup().get();
        RecyclerView rv = ((RecyclerList) page.findViewById(R.id.rv_moreFollowMen)).getRecyclerView();
        waitUntil(() -> rv.getAdapter().getItemCount() > 1);
        EditText search = page.findViewById(R.id.edt_search);
        search.setText("数粉丝的人");
        // Sending the search action from the field runs the search for the user's own name.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one data row must match, and it must be the searching user.
        waitUntil(() -> dataRows(rv) == 1 && text(row(rv, 0), R.id.tv_name).equals("数粉丝的人"));
        assertEquals("粉丝：0", text(row(rv, 0), R.id.tv_fans_num));
        // an empty next page ends the list under the row, with no empty-page notice over it
        ((MyRecyclerView) rv).loadMore();
        // The footer's end-of-list text shows that the second page came back empty.
        waitUntil(() -> footer(rv).equals("没有更多了"));
        assertEquals(View.GONE, page.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("数粉丝的人", text(row(rv, 0), R.id.tv_name));
    }
}
