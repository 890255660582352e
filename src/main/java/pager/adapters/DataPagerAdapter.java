/*
 * Supplies two DataItemFragment pages to a ViewPager, each created with its own position as the
 * argument.
 */
package pager.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvavio.mobile.ui.fragment.DataItemFragment;

/**
 * Page 0 shows the soccer data, page 1 the basketball data.
 */
public class DataPagerAdapter extends FragmentPagerAdapter {

    public DataPagerAdapter(FragmentManager fm) {
        // Only the visible page reaches the resumed state; the other page stays started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int i) {
        return DataItemFragment.newInstance(i);
    }
}
