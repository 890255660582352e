/*
 * Backs a five-page pager and creates a new fragment for each position: 0 index, 1 game, 2
 * movents, 3 data, and any other position the mine page. getCount fixes the number at 5, so adding
 * a page means changing both methods together.
 */
package pager.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvavio.mobile.ui.fragment.DataFragment;
import com.garvavio.mobile.ui.fragment.GameFragment;
import com.garvavio.mobile.ui.fragment.IndexFragment;
import com.garvavio.mobile.ui.fragment.MineFragment;
import com.garvavio.mobile.ui.fragment.movents.MoventsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public String title;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new IndexFragment();
        }
        if (i == 1) {
            return new GameFragment();
        }
        if (i == 2) {
            return new MoventsFragment();
        }
        if (i == 3) {
            return new DataFragment();
        }
        // Position 4, the last one that getCount allows, lands here.
        return new MineFragment();
    }

    @Override
    public int getCount() {
        return 5;
    }
}
