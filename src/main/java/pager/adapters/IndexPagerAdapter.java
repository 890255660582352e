/*
 * Builds the home pager's tabs from the navigation entries of the Indexs object given to the
 * constructor. For each position, an entry with a non-empty url becomes a WebFragment; otherwise
 * its key picks the fragment class, and only the "index" key also receives the whole Indexs
 * object. Tab titles are the entries' names, and a null navigation list yields zero pages.
 */
package pager.adapters;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvavio.mobile.bean.Indexs;
import com.garvavio.mobile.bean.Navigation;
import com.garvavio.mobile.ui.fragment.index.ComprehensiveFragment;
import com.garvavio.mobile.ui.fragment.index.IndexItemFragment;
import com.garvavio.mobile.ui.fragment.index.NBAFragment;
import com.garvavio.mobile.ui.fragment.index.VideoItemFragment;
import com.garvavio.mobile.ui.fragment.index.WebFragment;

import java.util.List;

public class IndexPagerAdapter extends FragmentPagerAdapter {

    public List<Navigation> navigation;
    private Indexs indexs;

    public IndexPagerAdapter(FragmentManager fm, Indexs indexs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.indexs = indexs;
        // The constructor dereferences indexs here, so indexs must not be null; getCount, getItem
        // and getPageTitle all read this same list.
        this.navigation = indexs.navigation;
    }

    @Override
    public int getCount() {
        return navigation == null ? 0 : navigation.size();
    }

    @Override
    public Fragment getItem(int i) {
        Navigation n = this.navigation.get(i);
        // A url takes priority over the key, so an entry that has both is shown as a web page.
        if (!TextUtils.isEmpty(n.url)) {
            return WebFragment.newInstance(n.url);
        } else {
            // 根据 key 创建fragment
            String key = navigation.get(i).key;
            // A switch on a String throws NullPointerException when the key is null; any key other
            // than the three named cases goes to NBAFragment.
            switch (key) {
                case "index":
                    return IndexItemFragment.newInstance(indexs, key);
                case "video":
                    return VideoItemFragment.newInstance(key);
                case "others":
                    return ComprehensiveFragment.newInstance(key);
                default:
                    return NBAFragment.newInstance(key);
            }

        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return navigation.get(position).name;
    }
}
