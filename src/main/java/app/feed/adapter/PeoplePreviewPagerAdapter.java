/*
 * Pages through a list of users with one moments fragment per user, each built by the pager when
 * that page is first needed.
 */
package app.feed.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.ui.fragment.movents.UserMomentsFragment;

import java.util.ArrayList;

public class PeoplePreviewPagerAdapter extends FragmentPagerAdapter {


    /**
     * users is public and may be null. The page count is 0 until it is set.
     */
    public ArrayList<UserInfo> users;

    public PeoplePreviewPagerAdapter(FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed, and the
        // neighbouring pages the pager keeps stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        if(users == null) {return 0;}
        return users.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new UserMomentsFragment from users at each requested position.
        return UserMomentsFragment.newInstance(users.get(position));
    }
}
