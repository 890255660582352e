/*
 * Tests of the data tab's sport grids and of the country screen. `grid` waits until the resumed
 * sport page has data and returns its laid-out list. `cells` flattens a grid into card names, with
 * section titles in brackets, and `tap` clicks every card with a given name. The first test walks
 * the soccer and basketball pages and checks that a refresh rebuilds the same grid. It also checks
 * that a country card starts `CountryActivity` with that country's name, id and sport type. The
 * other tests open `CountryActivity` directly with those extras and check its competitions, the
 * page a card opens, and an empty result.
 */
package com.garvavio.mobile.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.ui.activity.CountryActivity;
import com.garvavio.mobile.ui.activity.MainActivity;
import com.garvavio.mobile.ui.base.BaseWebActivity;
import com.garvavio.mobile.ui.fragment.DataFragment;
import com.garvavio.mobile.utils.IntentKeys;
import com.melnozo.view.recyclerview.RecyclerList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DataTabTest extends ServerTestBase {

    /** The grid of the data page's resumed sport page, once it holds the server's data. */
    static RecyclerView grid(Fragment data) {
        // Only a resumed child fragment whose list already has an adapter counts, so pages that
        // exist but are not showing are skipped.
        waitUntil(() -> data.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.isResumed()
                && ((RecyclerList) f.getView().findViewById(R.id.recycler_list)).getAdapter() != null));
        Fragment page = data.getChildFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        return laidOut(page.getView().findViewById(R.id.recycler_list));
    }

    /** Section titles and card names of the grid, in order. */
    static String cells(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(list, i);
            TextView card = v.findViewById(R.id.tv);
            // A row without `R.id.tv` is a section header, and its `tv_title` is wrapped in
            // brackets. For example, header 亚洲 followed by card 中国 gives "[亚洲],中国,".
            s.append(card != null ? card.getText() : "[" + ((TextView) v.findViewById(R.id.tv_title)).getText() + "]").append(',');
        }
        return s.toString();
    }

    static void tap(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(list, i);
            TextView card = v.findViewById(R.id.tv);
            // The loop does not stop at the first match, so every card with that name is clicked.
            if (card != null && name.contentEquals(card.getText())) v.performClick();
        }
    }

    @Test
    public void dataTabSwitchesSoccerAndBasketballGridsAndCountryOpensItsSport() {
        MainActivity main = mainScreen().get();
        Fragment data = openMainTab(main, R.id.rb_data, DataFragment.class);
        View left = data.getView().findViewById(R.id.tv_left);
        View right = data.getView().findViewById(R.id.tv_right);
        ViewPager pager = data.getView().findViewById(R.id.view_pager);
        assertTrue(left.isSelected());
        RecyclerView soccer = grid(data);
        assertEquals("[热门赛事],中超,英超,[亚洲],中国,[欧洲],英格兰,", cells(soccer));
        RecyclerList refresh = (RecyclerList) soccer.getParent();
        RecyclerView.Adapter<?> first = soccer.getAdapter();
        refresh.triggerRefresh();
        // The refresh counts as done only when the spinner has stopped and a new adapter object is
        // set. The identical cells that follow show that the new grid does not duplicate entries.
        waitUntil(() -> !refresh.isRefreshing() && soccer.getAdapter() != first);
        assertEquals("[热门赛事],中超,英超,[亚洲],中国,[欧洲],英格兰,", cells(laidOut(soccer)));

        right.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(right.isSelected());
        assertFalse(left.isSelected());
        RecyclerView basketball = grid(data);
        assertEquals("[热门赛事],NBA,[亚洲],中国,[美洲],美国,", cells(basketball));
        // The basketball page's 美国 card must carry id "3" and type 1.
        tap(basketball, "美国");
        Intent country = nextStarted(main, CountryActivity.class);
        assertEquals("美国", country.getStringExtra("name"));
        assertEquals("3", country.getStringExtra("id"));
        assertEquals(1, country.getIntExtra("type", 0));

        idle();
        left.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(left.isSelected());
        tap(grid(data), "中国");
        // The soccer page sends type 0. The default of -1 makes a missing extra fail instead of
        // passing as 0.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
    }

    static Intent countryIntent(String name, String id, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), CountryActivity.class)
                .putExtra("name", name).putExtra("id", id).putExtra("type", type);
    }

    /**
     * The list's refresh stopping marks the country's request as answered.
     */
    static RecyclerList countryList(CountryActivity activity) {
        RecyclerList list = activity.findViewById(R.id.recycler_list);
        waitUntil(() -> !list.isRefreshing());
        return list;
    }

    @Test
    public void countryShowsItsCompetitionsAndCardOpensItsPage() {
        CountryActivity usa = Robolectric.buildActivity(CountryActivity.class, countryIntent("美国", "3", 1)).setup().get();
        RecyclerList list = countryList(usa);
        RecyclerView grid = laidOut(list);
        assertEquals("NBA,", cells(grid));
        tap(grid, "NBA");
        Intent web = nextStarted(usa, BaseWebActivity.class);
        // A card opens a web page at the server base followed by "page/competition/" and the
        // competition id, here 1.
        assertEquals(server.baseUrl() + "page/competition/1", web.getStringExtra(IntentKeys.Web.URL));
    }

    @Test
    public void countrySportChoosesTheEndpointAndNoCompetitionsLeavesGridEmpty() {
        CountryActivity soccer = Robolectric.buildActivity(CountryActivity.class, countryIntent("中国", "1", 0)).setup().get();
        assertEquals("中超,", cells(laidOut(countryList(soccer))));
        CountryActivity basketball = Robolectric.buildActivity(CountryActivity.class, countryIntent("中国", "1", 1)).setup().get();
        assertEquals("CBA,", cells(laidOut(countryList(basketball))));
        CountryActivity none = Robolectric.buildActivity(CountryActivity.class, countryIntent("英格兰", "2", 1)).setup().get();
        assertNull(countryList(none).getAdapter());
    }
}
