package com.garvavio.mobile.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources2.ViewIds;
import app.ui.recycler.HeaderFooterAdapter;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.ui.activity.ArticleActivity;
import com.garvavio.mobile.ui.activity.MainActivity;
import com.garvavio.mobile.ui.activity.VideoActivity;
import com.garvavio.mobile.utils.IntentKeys;
import com.garvavio.mobile.ui.fragment.IndexFragment;
import com.garvavio.mobile.ui.fragment.index.IndexItemFragment;
import com.google.android.material.tabs.TabLayout;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IndexTabsTest extends ServerTestBase {

    /** Opens the main screen and waits for the index tabs; selects the tab with the given title. */
    static Fragment openTab(String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment index = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IndexFragment).findFirst().get();
        ViewPager pager = index.getView().findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        TabLayout tabs = index.getView().findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(tabs.getTabAt(i).getText().toString())) {
                tabs.getTabAt(i).select();
            }
        }
        waitUntil(() -> true);
        return index.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed() && f.getView() != null).findFirst().get();
    }

    static RecyclerView listOf(Fragment page) {
        return laidOut(((RecyclerList) page.getView().findViewById(R.id.recycler_list)).getRecyclerView());
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    static int rows(RecyclerView list) {
        return ((HeaderFooterAdapter<?>) list.getAdapter()).getDataCount();
    }

    @Test
    public void indexTabsComeFromServerNavigationInReverse() {
        Fragment home = openTab("推荐");
        TabLayout tabs = home.getParentFragment().getView().findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(',');
        }
        assertEquals("综合,中超,NBA,视频,推荐,", titles.toString());
        assertTrue(home instanceof IndexItemFragment);
    }

    @Test
    public void homeShowsBannerTodayCardsAndFeedThenRefreshesAndLoadsMore() {
        Fragment home = openTab("推荐");
        View view = home.getView();
        RecyclerView list = listOf(home);
        assertEquals(12, rows(list));
        TextView teaser = list.findViewById(R.id.tv_teaser);
        assertTrue(teaser.getText().toString().endsWith("今日共2场赛事"));
        RecyclerView soccer = list.findViewById(R.id.recycler_soccer);
        assertEquals(2, soccer.getAdapter().getItemCount());
        View banner = list.findViewById(R.id.banner_view);
        assertEquals("湖人险胜勇士，詹姆斯准绝杀", ((TextView) banner.findViewById(R.id.tv_title)).getText().toString());
        ((MyRecyclerView) list).loadMore();
        waitUntil(() -> rows(list) == 13);
        ((RecyclerList) view.findViewById(R.id.recycler_list)).triggerRefresh();
        waitUntil(() -> rows(list) == 12);

        laidOut(list);
        ViewPager pages = banner.findViewById(R.id.view_pager);
        pages.getChildAt(0).performClick();
        Intent next = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    static void refresh(Fragment page) {
        RecyclerList refresh = page.getView().findViewById(R.id.recycler_list);
        refresh.triggerRefresh();
        waitUntil(() -> !refresh.isRefreshing());
    }

    static String footer(RecyclerView list) {
        return ((TextView) laidOut(list).findViewById(ViewIds.mTvFootMore)).getText().toString();
    }

    @Test
    public void nbaTabShowsShortcutsSchedulePagerAndPagedFeed() {
        Fragment nba = openTab("NBA");
        RecyclerView list = listOf(nba);
        waitUntil(() -> rows(list) == 6);
        assertEquals(View.VISIBLE, list.findViewById(R.id.banner_view).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_schedule).getVisibility());
        assertEquals(2, ((ViewGroup) list.findViewById(R.id.ll_schedule_circle)).getChildCount());
        assertEquals(2, ((ViewPager) list.findViewById(R.id.vertical_viewpager)).getAdapter().getCount());
        list.findViewById(R.id.ll_schedules).performClick();
        Intent web = shadowOf(nba.getActivity()).getNextStartedActivity();
        assertEquals(server.baseUrl() + "page/nba/schedule", web.getStringExtra(IntentKeys.Web.URL));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1", shadowOf(nba.getActivity()).getNextStartedActivity().getStringExtra("id"));
        ((MyRecyclerView) list).loadMore();
        waitUntil(() -> "没有更多了".equals(footer(list)));
        assertEquals(6, rows(list));
    }

    @Test
    public void comprehensiveTabHidesEmptyBannerAndShowsVideos() {
        Fragment others = openTab("综合");
        RecyclerView list = listOf(others);
        waitUntil(() -> list.getAdapter() != null && rows(list) == 1);
        assertEquals(View.GONE, list.findViewById(R.id.banner_view).getVisibility());
    }

    @Test
    public void videoTabRefreshReplacesRowsAndARowOpensTheVideo() {
        Fragment videos = openTab("视频");
        RecyclerView list = listOf(videos);
        waitUntil(() -> rows(list) == 3);
        refresh(videos);
        assertEquals(3, rows(list));
        ((MyRecyclerView) list).loadMore();
        waitUntil(() -> "没有更多了".equals(footer(list)));
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(videos.getActivity()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
    }
}
