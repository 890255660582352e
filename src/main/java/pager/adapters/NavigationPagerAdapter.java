/*
 * Builds the game section's tabs from the navigation entries of a GameIndex. An entry with a
 * non-empty url opens as a WebFragment. Otherwise the "index" key gets a HeavyFragment along with
 * the GameIndex schedule, and every other key gets a SuperLeagueFragment. Titles are the entry
 * names, and a null list gives zero pages.
 */
package pager.adapters;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvavio.mobile.bean.GameIndex;
import com.garvavio.mobile.bean.Navigation;
import com.garvavio.mobile.ui.fragment.game.HeavyFragment;
import com.garvavio.mobile.ui.fragment.game.SuperLeagueFragment;
import com.garvavio.mobile.ui.fragment.index.WebFragment;

import java.util.List;

public class NavigationPagerAdapter extends FragmentPagerAdapter {

    private GameIndex gameIndex;
    private List<Navigation> navigation;

    public NavigationPagerAdapter(FragmentManager fm, GameIndex indexs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.gameIndex = indexs;
        // Reads through the field assigned just above, so a null GameIndex fails here.
        this.navigation = gameIndex.navigation;
    }

    @Override
    public int getCount() {
        return navigation == null ? 0 : navigation.size();
    }

    @Override
    public Fragment getItem(int i) {
        Navigation n = this.navigation.get(i);
        if (!TextUtils.isEmpty(n.url)) {
            return WebFragment.newInstance(n.url);
        }
        // The constant is the receiver of equals, so a null key falls through to
        // SuperLeagueFragment instead of throwing.
        if ("index".equals(n.key)) {
            return HeavyFragment.newInstance(n.key, gameIndex.schedule);
        }

        return SuperLeagueFragment.newInstance(n.key);

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return navigation.get(position).name;
    }
}
