/*
 * Robolectric tests of the people-preview screen. `open` builds one `UserInfo` per id, with only
 * the id set. It puts that list and a start position into the launch intent and returns the
 * activity after setup. The first test checks that the pager starts at the given position and that
 * the indicator shows one page per user. It then checks that the resumed page lists the posts of
 * user "3" in `posts()` order, and that the close button finishes the screen. The second test
 * shows that an empty user list finishes the screen at once.
 */
package com.garvavio.mobile.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.ui.activity.PeoplePreviewActivity;
import com.rd.PageIndicatorView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PeoplePreviewTest extends CommunityTestBase {

    /**
     * The position and the list travel as the "position" and "users" extras. `setup()` takes the
     * activity through create, start and resume, so its views exist when it is returned.
     */
    static PeoplePreviewActivity open(int position, String... ids) {
        ArrayList<UserInfo> users = new ArrayList<>();
        for (String id : ids) {
            UserInfo user = new UserInfo();
            user.id = id;
            users.add(user);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeoplePreviewActivity.class)
                .putExtra("position", position).putParcelableArrayListExtra("users", users);
        return Robolectric.buildActivity(PeoplePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void previewPagesShowEachUsersPosts() {
        PeoplePreviewActivity preview = open(1, "2", "3");
        View root = preview.getWindow().getDecorView();
        assertEquals(1, ((ViewPager) root.findViewById(R.id.ViewPager)).getCurrentItem());
        assertEquals(2, ((PageIndicatorView) root.findViewById(R.id.pageIndicatorView)).getCount());

        // With position 1 and ids "2" and "3", the only resumed fragment is the second page. That
        // page is why the expected posts are filtered by user "3".
        Fragment page = preview.getSupportFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
        RecyclerView rv = list(page.getView(), R.id.recycler_list);
        List<JSONObject> posts = posts()
                .filter(p -> "3".equals(p.getJSONObject("user").getString("id"))).collect(Collectors.toList());
        // Posts load asynchronously, so the test waits until the adapter holds at least the
        // expected count before comparing rows one by one.
        waitUntil(() -> rv.getAdapter().getItemCount() >= posts.size());
        for (int i = 0; i < posts.size(); i++) {
            assertEquals(posts.get(i).getString("title"), text(row(rv, i), R.id.tv_content));
        }
        root.findViewById(R.id.iv_close).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void emptyUserListClosesThePreview() {
        // No ids gives an empty "users" list, and the activity is already finishing by the end of
        // setup.
        assertTrue(open(0).isFinishing());
    }
}
