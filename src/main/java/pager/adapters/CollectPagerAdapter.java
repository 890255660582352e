/*
 * Supplies a ViewPager with three tabs whose titles come from the fixed list built in the
 * constructor. Every tab shows a CollectArticleFragment created with its own page index, so the
 * title list alone decides how many pages there are.
 */
package pager.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvavio.mobile.ui.fragment.mine.CollectArticleFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled only in the constructor; its order gives each position its title, and its size bounds
     * the positions that getItem receives.
     */
    List<String> titles = new ArrayList<>();

    public CollectPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titles.add("文章");
        titles.add("视频");
        titles.add("话题");
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int i) {
        return CollectArticleFragment.newInstance(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
