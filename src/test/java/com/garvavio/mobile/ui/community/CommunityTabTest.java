/*
 * Robolectric tests of the community tab on the main screen, a three-page pager of recommended,
 * followed and topic feeds. Each test opens the tab, selects a page through its tab, waits for
 * that page's list to load, then taps rows, counts and buttons and checks the started activity or
 * the server's rows. Login state steers the results: the first test checks that liking and writing
 * send a logged-out user to LoginActivity, and the others log the seed user in before opening the
 * tab. The load-more test saves extra posts first so that both posts and topics reach a second
 * page.
 */
package com.garvavio.mobile.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.MoventsTopicHotBean;
import com.garvavio.mobile.ui.activity.CircleActivity;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.fragment.movents.MoventsFragment;
import com.garvavio.mobile.ui.activity.PeoplePreviewActivity;
import com.garvavio.mobile.ui.activity.TopicSearchActivity;
import com.garvavio.mobile.ui.activity.WritePostActivity;
import com.google.android.material.tabs.TabLayout;
import com.melnozo.view.recyclerview.MyRecyclerView;

import org.junit.Test;

public class CommunityTabTest extends CommunityTestBase {

    @Test
    public void tabOpensOnFollowedPageAndLikeAndWriteNeedLogin() {
        MoventsFragment tab = openCommunityTab();
        Activity main = tab.requireActivity();
        View root = tab.getView();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // The three tab titles are joined into one string, so their text and order are checked in
        // one assertion.
        assertEquals("推荐关注话题", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText() + tabs.getTabAt(2).getText());
        // Page 1, the followed feed, is current when the tab opens, not page 0.
        assertEquals(1, ((ViewPager) root.findViewById(R.id.view_pager)).getCurrentItem());

        RecyclerView feed = list(root, R.id.recycler_layout);
        waitUntil(() -> feed.getAdapter().getItemCount() > 2);
        row(feed, 1).findViewById(R.id.ll_apprise).performClick();
        nextStarted(main, LoginActivity.class);

        View write = root.findViewById(R.id.iv_write);
        write.performClick();
        nextStarted(main, LoginActivity.class);
        loginSeedUser();
        // After login the same button opens the post editor instead of the login screen.
        write.performClick();
        nextStarted(main, WritePostActivity.class);
        tabs.getTabAt(2).select();
        // Selecting the topics tab hides the write button.
        assertEquals(View.GONE, write.getVisibility());
    }

    @Test
    public void recommendedFeedFillsForumsAndPostsAndLikes() {
        loginSeedUser();
        MoventsFragment tab = openCommunityTab();
        Activity main = tab.requireActivity();
        View root = tab.getView();
        ((TabLayout) root.findViewById(R.id.tab_layout)).getTabAt(0).select();
        RecyclerView rv = list(root, R.id.recycler_recommend);
        waitUntil(() -> rv.getAdapter().getItemCount() > 2);
        // server.posts() is in list order, so its first entry is the newest post, shown at row 1
        // after the header.
        JSONObject newest = server.posts().getJSONObject(0);
        View first = row(rv, 1);
        assertEquals(newest.getString("title"), text(first, R.id.tv_content));

        // like from the row, then unlike through the count (onLikeCountClick)
        int likes = newest.getIntValue("like_count"), after = has("likes", "CirclePosts", newest.getIntValue("id")) ? likes - 1 : likes + 1;
        first.findViewById(R.id.ll_apprise).performClick();
        waitUntil(() -> text(row(rv, 1), R.id.tv_raiseNum).equals("" + after));
        assertEquals(after, server.posts().getJSONObject(0).getIntValue("like_count"));
        // Tapping the count toggles the like again, bringing screen and server back to the
        // starting count.
        row(rv, 1).findViewById(R.id.tv_raiseNum).performClick();
        waitUntil(() -> text(row(rv, 1), R.id.tv_raiseNum).equals("" + likes));
        assertEquals(likes, server.posts().getJSONObject(0).getIntValue("like_count"));

        RecyclerView forums = root.findViewById(R.id.recycler_recommend_head);
        // One head item per forums row; the first item opens CircleActivity with id 1.
        assertEquals(server.table("forums").size(), forums.getAdapter().getItemCount());
        row(forums, 0).performClick();
        Intent circle = nextStarted(main, CircleActivity.class);
        assertEquals(1, circle.getIntExtra("id", 0));
    }

    @Test
    public void followedFeedShowsPostsTopicsAndPeople() {
        loginSeedUser();
        MoventsFragment tab = openCommunityTab();
        Activity main = tab.requireActivity();
        View root = tab.getView();
        RecyclerView rv = list(root, R.id.recycler_layout);
        waitUntil(() -> rv.getAdapter().getItemCount() > 2);
        String topics = text(root, R.id.tv_topic);
        // The topics line starts with a hash and joins names with "#     #", a closing hash, five
        // spaces and an opening hash.
        assertTrue(topics, topics.startsWith("#") && topics.contains("#     #"));
        ViewGroup people = root.findViewById(R.id.ll_people);
        // Everyone but the logged-in user, capped at 10: 4 users give 3 children, 15 give 10.
        assertEquals(Math.min(server.table("users").size() - 1, 10), people.getChildCount()); // everyone else, one page of 10 at most
        people.getChildAt(1).performClick();
        Intent preview = nextStarted(main, PeoplePreviewActivity.class);
        // The position extra is the tapped child's index, 1 here.
        assertEquals(1, preview.getIntExtra("position", 0));

        // one page holds every post the user sees: load-more ends the list
        int count = rv.getAdapter().getItemCount();
        // The last row is the load-more footer; tapping it asks for the next page.
        row(rv, count - 1).performClick();
        waitUntil(() -> text(row(rv, count - 1), R.id.mTvFootMore).equals("没有更多了"));
        // The unchanged count with the footer text set shows the second request added no rows.
        assertEquals(count, rv.getAdapter().getItemCount());
    }

    @Test
    public void topicsPageFillsHotTopicsAndFollowsFromTheList() {
        loginSeedUser();
        MoventsFragment tab = openCommunityTab();
        Activity main = tab.requireActivity();
        View root = tab.getView();
        ((TabLayout) root.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView rv = list(root, R.id.recycler_topic);
        waitUntil(() -> rv.getAdapter().getItemCount() > 2);
        RecyclerView hot = root.findViewById(R.id.recycler_topic_head);
        assertEquals(3, hot.getAdapter().getItemCount());
        String hotName = text(root, R.id.tv_search);
        assertEquals("#" + hotName + "#", text(row(hot, 0), R.id.tv_topHotTitle));
        root.findViewById(R.id.linear_search).performClick();
        Intent search = nextStarted(main, TopicSearchActivity.class);
        assertEquals(hotName, ((MoventsTopicHotBean) search.getParcelableExtra("searchbean")).name);

        View topic = row(rv, 1);
        String name = text(topic, R.id.tv_topicHostTitle).replace("#", "");
        int id = rows("topics").filter(t -> t.getString("name").equals(name)).findFirst().get().getIntValue("id");
        boolean followed = text(topic, R.id.tv_isFollow).equals("已关注");
        topic.findViewById(R.id.tv_isFollow).performClick();
        waitUntil(() -> text(row(rv, 1), R.id.tv_isFollow).equals(followed ? "+关注" : "已关注"));
        assertEquals(!followed, has("follows", "CircleTopic", id));
    }

    @Test
    public void aFailedLoadMoreOfPostsOrTopicsAsksForThatPageAgain() {
        loginSeedUser();
        // The nanoTime suffix makes each title's topic name new on every run, so all seven saves
        // add topics.
        String tag = "页" + System.nanoTime();
        for (int i = 0; i < 7; i++) call("circle/posts-save", "forum_id", 1, "title", "#" + tag + i + "#"); // a second page of posts and of topics
        // Two pages of 10 at most: with 23 posts the expected total is 20, with 14 it is 14.
        int posts = Math.min(server.posts().size(), 20), topics = Math.min(server.table("topics").size(), 20);
        View root = openCommunityTab().getView();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        tabs.getTabAt(0).select();
        RecyclerView recommended = list(root, R.id.recycler_recommend);
        // The first page holds 10 data rows.
        waitUntil(() -> dataRows(recommended) == 10);
        // Once failLoadMore has run, the explicit loadMore must bring page 2; reaching the full
        // total shows the failed page was fetched again and not skipped.
        failLoadMore(recommended);
        ((MyRecyclerView) recommended).loadMore();
        waitUntil(() -> dataRows(recommended) == posts);

        tabs.getTabAt(2).select();
        RecyclerView topicList = list(root, R.id.recycler_topic);
        // The topics page is checked the same way: 10 rows first, then the total after a failed
        // load-more.
        waitUntil(() -> dataRows(topicList) == 10);
        failLoadMore(topicList);
        ((MyRecyclerView) topicList).loadMore();
        waitUntil(() -> dataRows(topicList) == topics);
    }
}
