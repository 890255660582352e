/*
 * Supplies a three-tab pager whose titles come from the list filled in the constructor. getItem
 * maps position 0 to RecommendMoventsFragment, 1 to FavorMoventsFragment, and every other position
 * to TopicFragment, so the order of the titles must match that mapping.
 */
package pager.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvavio.mobile.ui.fragment.movents.FavorMoventsFragment;
import com.garvavio.mobile.ui.fragment.movents.RecommendMoventsFragment;
import com.garvavio.mobile.ui.fragment.movents.TopicFragment;

import java.util.ArrayList;
import java.util.List;

public class MoventsPagerAdapter extends FragmentPagerAdapter {

    public List<String> titles = new ArrayList<>();

    public MoventsPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titles.add("推荐");
        titles.add("关注");
        titles.add("话题");
    }

    @Override
    public int getCount() {
        // titles is initialised at its declaration, so the null check matters only if the public
        // field is reassigned to null.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new RecommendMoventsFragment();
            case 1:
                return new FavorMoventsFragment();
            // Position 2, the third title, reaches this default.
            default:
                return new TopicFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
