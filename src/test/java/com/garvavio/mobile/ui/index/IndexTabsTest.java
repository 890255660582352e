/*
 * Tests of the index tabs on the main screen, plus the feed model behind them. `openTab` finds the
 * `IndexFragment` and selects a tab by title. `listOf` lays out a page's list, and `next` reads
 * the intent the page's activity started last. The tests cover tab order, the home feed's banner,
 * today's card, load-more, refresh and taps, and the NBA tab's shortcuts before and after its data
 * arrive. They also cover the comprehensive tab's hidden banner and a refresh answered after its
 * view is gone, and the video tab. The last test works without the main screen: it checks how
 * `Index` mixes videos into articles, how a failed category shows its error, and how a page shows
 * data it was given.
 */
package com.garvavio.mobile.ui.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.list.adapter.IndexAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.bean.*;
import com.garvavio.mobile.ui.activity.*;
import com.garvavio.mobile.ui.fragment.IndexFragment;
import com.garvavio.mobile.ui.fragment.index.*;
import com.garvavio.mobile.utils.IntentKeys;
import com.google.android.material.tabs.TabLayout;
import com.melnozo.view.recyclerview.*;


import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.*;

public class IndexTabsTest extends ServerTestBase {

    /** Opens the main screen, waits for the index tabs and selects the one with this title. */
    static Fragment openTab(String title) {
        MainActivity main = mainScreen().get();
        return selectTab(main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof IndexFragment).findFirst().get(), title);
    }

    static RecyclerView listOf(Fragment page) {
        return laidOut(page.getView().findViewById(R.id.recycler_list));
    }

    static Intent next(Fragment page) {
        return shadowOf(page.getActivity()).getNextStartedActivity();
    }

    @Test
    public void indexTabsComeFromServerNavigationInReverse() {
        Fragment home = openTab("推荐");
        TabLayout tabs = home.getParentFragment().getView().findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText()).append(',');
        // The titles come in the reverse of the server's navigation order, which leaves 推荐 at
        // index 4; the comprehensive test relies on that index.
        assertEquals("综合,中超,NBA,视频,推荐,", titles.toString());
        assertTrue(home instanceof IndexItemFragment);
    }

    @Test
    public void homeShowsBannerTodayCardsAndFeedThenLoadsMoreAndRefreshes() {
        Fragment home = openTab("推荐");
        RecyclerView list = listOf(home);
        // The first page has 12 data rows. One load-more makes 13, and a refresh goes back to 12,
        // so a refresh replaces the feed instead of adding to it.
        assertEquals(12, dataRows(list));
        assertTrue(((TextView) list.findViewById(R.id.tv_teaser)).getText().toString().endsWith("今日共2场赛事"));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_soccer)).getAdapter().getItemCount());
        View banner = list.findViewById(R.id.banner_view);
        assertEquals("湖人险胜勇士，詹姆斯准绝杀", ((TextView) banner.findViewById(R.id.tv_title)).getText().toString());
        failLoadMore(list);
        ((MyRecyclerView) list).loadMore();
        waitUntil(() -> dataRows(list) == 13);
        ((RecyclerList) home.getView().findViewById(R.id.recycler_list)).triggerRefresh();
        waitUntil(() -> dataRows(list) == 12);

        ((ViewPager) laidOut(list).findViewById(R.id.view_pager)).getChildAt(0).performClick();
        Intent article = next(home);
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));

        // a row that showed an article without a category shows the next one's tag
        IndexAdapter adapter = (IndexAdapter) list.getAdapter();
        // An article that is not pinned and has no category is bound first, which hides the tag.
        // Binding a categorised article afterwards must show the tag again.
        Article bare = new Article();
        bare.is_top = "0";
        Article tagged = (Article) adapter.getItems().stream().filter(o -> o instanceof Article && ((Article) o).category != null).findFirst().get();
        RecyclerViewHolder holder = adapter.onCreateViewHolder(list, 1001);
        adapter.convert(holder, 0, bare);
        adapter.convert(holder, 0, tagged);
        assertEquals(View.VISIBLE, holder.getView(R.id.tv_tag).getVisibility());
    }

    @Test
    public void nbaTabShowsShortcutsSchedulePagerAndPagedFeed() {
        Fragment index = openTab("推荐").getParentFragment(), nba;
        synchronized (server) { // the tab's first page is still on its way: its shortcuts have no address yet
            nba = selectTab(index, "NBA");
            listOf(nba).findViewById(R.id.ll_schedules).performClick();
            assertNull(next(nba));
        }
        RecyclerView list = listOf(nba);
        // Once the first page is in there are six rows. A later load-more only adds the "没有更多了"
        // footer and leaves six.
        waitUntil(() -> dataRows(list) == 6);
        assertEquals(View.VISIBLE, list.findViewById(R.id.banner_view).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_schedule).getVisibility());
        assertEquals(2, ((ViewGroup) list.findViewById(R.id.ll_schedule_circle)).getChildCount());
        assertEquals(2, ((ViewPager) list.findViewById(R.id.vertical_viewpager)).getAdapter().getCount());
        list.findViewById(R.id.ll_schedules).performClick();
        // With data loaded, the same shortcut opens the NBA schedule page at the server base
        // followed by "page/nba/schedule".
        assertEquals(server.baseUrl() + "page/nba/schedule", next(nba).getStringExtra(IntentKeys.Web.URL));
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1", next(nba).getStringExtra("id"));
        ((MyRecyclerView) list).loadMore();
        waitUntil(() -> "没有更多了".equals(footer(list)));
        assertEquals(6, dataRows(list));
    }

    @Test
    public void comprehensiveTabHidesAnEmptyBannerAndShowsVideosAlone() {
        Fragment others = openTab("综合");
        RecyclerView list = listOf(others);
        // One row, with the banner gone, once the page's data arrive.
        waitUntil(() -> list.getAdapter() != null && dataRows(list) == 1);
        assertEquals(View.GONE, list.findViewById(R.id.banner_view).getVisibility());
        RecyclerList refresh = others.getView().findViewById(R.id.recycler_list);
        synchronized (server) { // the refresh's reply comes once the user has gone to another tab and the page's view is gone
            refresh.triggerRefresh();
            idle();
            ((ViewPager) others.getParentFragment().getView().findViewById(R.id.view_pager)).setCurrentItem(4, false); // 推荐
            assertNull(others.getView());
        }
        // When the lock is released the refresh reply finds no view. The spinner still stops, and
        // selecting the tab again shows the page rebuilt with its single row.
        waitUntil(() -> !refresh.isRefreshing());
        selectTab(others.getParentFragment(), "综合");
        assertEquals(1, dataRows(listOf(others)));
    }

    @Test
    public void videoTabRefreshReplacesRowsAndARowOpensTheVideo() {
        Fragment videos = openTab("视频");
        RecyclerView list = listOf(videos);
        waitUntil(() -> dataRows(list) == 3);
        RecyclerList refresh = videos.getView().findViewById(R.id.recycler_list);
        refresh.triggerRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        // Refresh leaves three rows, so the video tab replaces its rows too.
        assertEquals(3, dataRows(list));
        ((MyRecyclerView) list).loadMore();
        waitUntil(() -> "没有更多了".equals(footer(list)));
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = next(videos);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // Row 0 of the video tab opens `VideoActivity` for video 3.
        assertEquals("3", video.getStringExtra("id"));
    }

    @Test
    public void feedPutsAVideoAfterEveryFiveArticlesAndAFailedCategoryShowsTheError() {
        // `getList` puts a video after every five articles: 10 articles and 2 videos give 12
        // entries, with the videos at 5 and 11. With 3 articles both videos still appear (3 + 2 =
        // 5). With no articles only the 2 videos remain, and with no videos the single article
        // remains.
        Index index = new Index();
        index.article = new ArrayList<>();
        index.video = new ArrayList<>();
        for (int i = 0; i < 10; i++) index.article.add(new Article());
        index.video.add(new Video());
        index.video.add(new Video());
        List<Object> feed = index.getList();
        assertEquals(12, feed.size());
        assertTrue(feed.get(5) instanceof Video && feed.get(11) instanceof Video && feed.get(6) instanceof Article);
        index.article.subList(3, 10).clear();
        assertEquals(5, index.getList().size());
        index.article.clear();
        assertEquals(2, index.getList().size());
        index.video.clear();
        index.article.add(new Article());
        assertEquals(1, index.getList().size());

        // Seven articles that are not pinned, plus one video, make the 8 data rows checked at the
        // end.
        Indexs home = new Indexs();
        home.article = new ArrayList<>();
        home.video = new ArrayList<>(Collections.singletonList(new Video()));
        while (home.article.size() < 7) {
            Article article = new Article();
            article.is_top = "0";
            home.article.add(article);
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A category name the server does not know makes the page's request fail, and its footer
        // reads "加载出错".
        Fragment unknown = NBAFragment.newInstance("nope");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, unknown).commitNow();
        waitUntil(() -> "加载出错".equals(footer(listOf(unknown))));
        // Built with an `Indexs`, the page shows those rows at once: they are counted right after
        // `commitNow`, with no wait.
        Fragment homePage = IndexItemFragment.newInstance(home, "index");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, homePage).commitNow();
        assertEquals(8, dataRows(listOf(homePage)));
    }
}
