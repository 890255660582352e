/*
 * Tests of the game tab's schedule lists. `openGameTab` opens the main screen, moves to the game
 * tab, selects a tab by title, and checks that the server sent exactly the tabs 热门, NBA and 中超 in
 * that order. `list`, `visibility` and `refresh` read a page's list, read one cell's visibility,
 * and run a pull-to-refresh until it ends. The tests cover the hot tab's rows, refresh, load-more
 * and row taps, and how a row renders day headers, scores, periods, the bell, video labels and the
 * report mark. They also check that a rebound row clears the previous match, and cover the 中超
 * league tab.
 */
package com.garvavio.mobile.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.ScheduleAdapter;
import app.ui.recycler.RecyclerViewHolder;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.bean.SoccerSchedule;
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
        Fragment game = openMainTab(mainScreen().get(), R.id.rb_game, GameFragment.class);
        Fragment page = selectTab(game, title);
        TabLayout tabs = game.getView().findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText()).append(',');
        // Every test that opens a tab first checks the tab order, so a change in the server's tab
        // list fails them all here.
        assertEquals("热门,NBA,中超,", titles.toString());
        return page;
    }

    static RecyclerView list(Fragment page) {
        return laidOut(page.getView().findViewById(R.id.refresh_layout));
    }

    static int visibility(RecyclerView list, int row, int id) {
        return row(list, row).findViewById(id).getVisibility();
    }

    static void refresh(Fragment page) {
        RecyclerList refresh = page.getView().findViewById(R.id.refresh_layout);
        refresh.triggerRefresh();
        // Blocks until the spinner stops, so the next read sees the rows from the refresh.
        waitUntil(() -> !refresh.isRefreshing());
    }

    @Test
    public void hotTabShowsBundledSchedulesRefreshesLoadsMoreAndRowOpensItsPage() {
        Fragment hot = openGameTab("热门");
        assertTrue(hot instanceof HeavyFragment);
        RecyclerView list = list(hot);
        // Four schedule rows appear, and refresh still shows four, so a refresh replaces the rows
        // rather than adding to them.
        assertEquals(4, dataRows(list));
        assertEquals("湖人", text(row(list, 0), R.id.tv_left_name));
        assertEquals("勇士", text(row(list, 0), R.id.tv_right_name));
        // The title joins competition, state and start time with tabs.
        assertEquals("NBA\t全场\t10:00", text(row(list, 0), R.id.tv_title));
        refresh(hot);
        assertEquals(4, dataRows(list(hot)));
        ((MyRecyclerView) list).loadMore();
        waitUntil(() -> "没有更多了".equals(footer(list(hot))));
        assertEquals(4, dataRows(list(hot)));
        // The row at adapter position 2 opens the web page for schedule 3, built from the server
        // base URL.
        list(hot).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = nextStarted(hot.getActivity(), BaseWebActivity.class);
        assertEquals(server.baseUrl() + "page/schedule/3", web.getStringExtra(IntentKeys.Web.URL));
    }

    @Test
    public void rowShowsDayHeaderOnceADayScoreOrTimeVideoStateAndReportMark() {
        RecyclerView list = list(openGameTab("热门"));
        // the seed dates are fixed when the server starts: read yesterday there, not from a clock that may pass midnight
        LocalDate yesterday = LocalDate.parse(server.table("schedules").getJSONObject(0).getString("Date").substring(0, 10));
        // The weekday is taken from 日一二三四五六 at index `getDayOfWeek()` % 7, because java.time
        // numbers Monday 1 to Sunday 7. Sunday gives 7 % 7 = 0, which is 日, and Wednesday gives 3,
        // which is 三.
        assertEquals(yesterday + "\t星期" + "日一二三四五六".charAt(yesterday.getDayOfWeek().getValue() % 7), text(row(list, 0), R.id.tv_time));
        // The day header shows only on a day's first row: row 1 starts a new day, row 2 shares row
        // 1's day and hides it, and row 3 starts another day.
        assertEquals(View.VISIBLE, visibility(list, 1, R.id.tv_time));
        assertEquals(View.GONE, visibility(list, 2, R.id.tv_time));
        assertEquals(View.VISIBLE, visibility(list, 3, R.id.tv_time));
        // Basketball: first values of both scores and the round; soccer: the bracketed pair, no period.
        assertEquals("112\t-\t108", text(row(list, 0), R.id.tv_score));
        assertEquals("季后赛", text(row(list, 0), R.id.tv_period));
        assertEquals("1\t-\t0", text(row(list, 2), R.id.tv_score));
        assertEquals(View.GONE, visibility(list, 2, R.id.tv_period));
        // "time" display: no score, the bell shows.
        assertEquals("", text(row(list, 3), R.id.tv_score));
        assertEquals(View.VISIBLE, visibility(list, 3, R.id.iv_bell));
        // A row with a score keeps the bell `INVISIBLE`, so it still takes up space, while a
        // "time" row shows it.
        assertEquals(View.INVISIBLE, visibility(list, 0, R.id.iv_bell));
        assertEquals("视频直播", text(row(list, 0), R.id.tv_video));
        assertEquals("等待直播", text(row(list, 1), R.id.tv_video));
        // The report mark shows on row 0 and is gone on row 1, so it follows each match's own
        // data.
        assertEquals(View.VISIBLE, visibility(list, 0, R.id.tv_qingbao));
        assertEquals(View.GONE, visibility(list, 1, R.id.tv_qingbao));
    }

    @Test
    public void recycledRowShowsNeitherTeamNorPeriodOfTheMatchBefore() {
        RecyclerView list = list(openGameTab("热门"));
        ScheduleAdapter adapter = (ScheduleAdapter) list.getAdapter();
        // A fresh holder is bound by hand, first to row 0's basketball match and then to a bare
        // one. This makes the reuse certain instead of depending on the list's own recycling.
        RecyclerViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.convert(holder, 0, adapter.getItem(0)); // basketball score with teams and round
        SoccerSchedule noTeams = new SoccerSchedule();
        // Only `display` is set, so both teams and the period are absent. The rebind must blank
        // the names and hide the period left by the earlier match.
        noTeams.display = "time";
        adapter.convert(holder, 0, noTeams);
        assertEquals("", text(holder.itemView, R.id.tv_left_name));
        assertEquals("", text(holder.itemView, R.id.tv_right_name));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_period).getVisibility());
    }

    @Test
    public void leagueTabLoadsItsCategoryRefreshReplacesAndEmptyPageEndsLoadMore() {
        Fragment csl = openGameTab("中超");
        assertTrue(csl instanceof SuperLeagueFragment);
        // The league page loads after it is selected, so the test waits for both an adapter and
        // its two rows.
        waitUntil(() -> list(csl).getAdapter() != null && dataRows(list(csl)) == 2);
        assertEquals("海港", text(row(list(csl), 0), R.id.tv_left_name));
        assertEquals("中超\t上半场\t19:35", text(row(list(csl), 0), R.id.tv_title));
        refresh(csl);
        assertEquals(2, dataRows(list(csl)));
        ((MyRecyclerView) list(csl)).loadMore();
        waitUntil(() -> "没有更多了".equals(footer(list(csl))));
        assertEquals(2, dataRows(list(csl)));
        list(csl).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 of the league list opens schedule 4, read from the intent the activity started
        // last.
        Intent web = shadowOf(csl.getActivity()).getNextStartedActivity();
        assertEquals(server.baseUrl() + "page/schedule/4", web.getStringExtra(IntentKeys.Web.URL));
    }
}
