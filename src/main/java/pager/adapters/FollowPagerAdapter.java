/*
 * Drives a two-tab pager: position 0 shows a FollowListFragment and every other position a
 * FollowTopicFragment, while titles come from the public list filled in the constructor. The list
 * size is the page count, so code that edits the public list changes the count but not which
 * fragment is built.
 */
package pager.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvavio.mobile.ui.fragment.FollowListFragment;
import com.garvavio.mobile.ui.fragment.movents.FollowTopicFragment;

import java.util.ArrayList;
import java.util.List;

public class FollowPagerAdapter extends FragmentPagerAdapter {

    public List<String> titles = new ArrayList<>();

    public FollowPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titles.add("关注的人");
        titles.add("话题");
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Any index other than 0 falls through to the topic page, which is always created with the
        // fixed argument 1.
        if (i == 0) {
            return FollowListFragment.newInstance(0);
        }
        return FollowTopicFragment.newInstance(1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
