/*
 * Pages through picUrls with one PicPreviewFragment per url. The page count follows the list's
 * size, so callers fill picUrls before the pager asks for pages.
 */
package app.ui.preview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvavio.mobile.ui.fragment.PicPreviewFragment;

import java.util.ArrayList;
import java.util.List;

public class PicPagerAdapter extends FragmentPagerAdapter {
    public List<String> picUrls = new ArrayList<>();

    public PicPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return picUrls.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment and hands it the url at this position.
        PicPreviewFragment fragment = new PicPreviewFragment();
        fragment.imageUrl = picUrls.get(position);
        return fragment;
    }
}
