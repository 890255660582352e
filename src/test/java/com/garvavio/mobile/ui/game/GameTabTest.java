package com.garvavio.mobile.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources2.ViewIds;
import app.ui.recycler.HeaderFooterAdapter;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.ui.activity.MainActivity;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.ui.fragment.GameFragment;
import com.garvavio.mobile.ui.fragment.game.HeavyFragment;
import com.garvavio.mobile.ui.fragment.game.SuperLeagueFragment;
import com.garvavio.mobile.utils.IntentKeys;
import com.google.android.material.tabs.TabLayout;
import com.melnozo.view.recyclerview.MyRecyclerView;
import com.melnozo.view.recyclerview.RecyclerList;

import org.junit.Test;

import java.time.LocalDate;

public class GameTabTest extends ServerTestBase {

    /** Opens the main screen's game tab, waits for the server's tabs and selects the one titled so. */
    static Fragment openGameTab(String title) {
        MainActivity main = mainScreen();
        main.findViewById(R.id.rb_game).performClick();
        waitUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GameFragment && f.isResumed()));
        Fragment game = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GameFragment).findFirst().get();
        ViewPager pager = game.getView().findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter() != null);
        TabLayout tabs = game.getView().findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(',');
            if (title.equals(tabs.getTabAt(i).getText().toString())) tabs.getTabAt(i).select();
        }
        assertEquals("热门,NBA,中超,", titles.toString());
        waitUntil(() -> true);
        return game.getChildFragmentManager().getFragments().stream().filter(f -> f.isResumed() && f.getView() != null).findFirst().get();
    }

    static RecyclerView list(Fragment page) {
        RecyclerView list = ((RecyclerList) page.getView().findViewById(R.id.refresh_layout)).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    static int rows(RecyclerView list) {
        return ((HeaderFooterAdapter<?>) list.getAdapter()).getDataCount();
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    static int visibility(RecyclerView list, int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).getVisibility();
    }

    static String footer(Fragment page) {
        return ((TextView) list(page).findViewById(ViewIds.mTvFootMore)).getText().toString();
    }

    static void refresh(Fragment page) {
        RecyclerList refresh = page.getView().findViewById(R.id.refresh_layout);
        refresh.triggerRefresh();
        waitUntil(() -> !refresh.isRefreshing());
    }

    @Test
    public void hotTabShowsBundledSchedulesRefreshesLoadsMoreAndRowOpensItsPage() {
        Fragment hot = openGameTab("热门");
        assertTrue(hot instanceof HeavyFragment);
        RecyclerView list = list(hot);
        assertEquals(4, rows(list));
        assertEquals("湖人", text(list, 0, R.id.tv_left_name));
        assertEquals("勇士", text(list, 0, R.id.tv_right_name));
        assertEquals("NBA\t全场\t10:00", text(list, 0, R.id.tv_title));
        refresh(hot);
        assertEquals(4, rows(list(hot)));
        ((MyRecyclerView) list).loadMore();
        waitUntil(() -> "没有更多了".equals(footer(hot)));
        assertEquals(4, rows(list(hot)));
        list(hot).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = shadowOf(hot.getActivity()).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "page/schedule/3", web.getStringExtra(IntentKeys.Web.URL));
    }

    @Test
    public void rowShowsDayHeaderOnceADayScoreOrTimeVideoStateAndReportMark() {
        RecyclerView list = list(openGameTab("热门"));
        // the seed dates are fixed when the server starts: read yesterday there, not from a clock that may pass midnight
        LocalDate yesterday = LocalDate.parse(server.table("schedules").getJSONObject(0).getString("Date").substring(0, 10));
        assertEquals(yesterday + "\t星期" + "日一二三四五六".charAt(yesterday.getDayOfWeek().getValue() % 7), text(list, 0, R.id.tv_time));
        assertEquals(View.VISIBLE, visibility(list, 1, R.id.tv_time));
        assertEquals(View.GONE, visibility(list, 2, R.id.tv_time));
        assertEquals(View.VISIBLE, visibility(list, 3, R.id.tv_time));
        // Basketball: first values of both scores and the round; soccer: the bracketed pair, no period.
        assertEquals("112\t-\t108", text(list, 0, R.id.tv_score));
        assertEquals("季后赛", text(list, 0, R.id.tv_period));
        assertEquals("1\t-\t0", text(list, 2, R.id.tv_score));
        assertEquals(View.GONE, visibility(list, 2, R.id.tv_period));
        // "time" display: no score, the bell shows.
        assertEquals("", text(list, 3, R.id.tv_score));
        assertEquals(View.VISIBLE, visibility(list, 3, R.id.iv_bell));
        assertEquals(View.INVISIBLE, visibility(list, 0, R.id.iv_bell));
        assertEquals("视频直播", text(list, 0, R.id.tv_video));
        assertEquals("等待直播", text(list, 1, R.id.tv_video));
        assertEquals(View.VISIBLE, visibility(list, 0, R.id.tv_qingbao));
        assertEquals(View.GONE, visibility(list, 1, R.id.tv_qingbao));
    }

    @Test
    public void leagueTabLoadsItsCategoryRefreshReplacesAndEmptyPageEndsLoadMore() {
        Fragment csl = openGameTab("中超");
        assertTrue(csl instanceof SuperLeagueFragment);
        waitUntil(() -> list(csl).getAdapter() != null && rows(list(csl)) == 2);
        assertEquals("海港", text(list(csl), 0, R.id.tv_left_name));
        assertEquals("中超\t上半场\t19:35", text(list(csl), 0, R.id.tv_title));
        refresh(csl);
        assertEquals(2, rows(list(csl)));
        ((MyRecyclerView) list(csl)).loadMore();
        waitUntil(() -> "没有更多了".equals(footer(csl)));
        assertEquals(2, rows(list(csl)));
        list(csl).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(csl.getActivity()).getNextStartedActivity();
        assertEquals(server.baseUrl() + "page/schedule/4", web.getStringExtra(IntentKeys.Web.URL));
    }
}
