/*
 * Swipeable preview of user profiles. start packs the start position and a Parcelable UserInfo
 * list into the Intent. initData reads them back, gives the list to a fragment pager adapter and
 * syncs a page indicator with the pager. The close button, wired by the view binding, finishes the
 * activity.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseActivity;
import app.feed.adapter.PeoplePreviewPagerAdapter;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.UserInfo;
import com.melnozo.utils.UiUtils;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

public class PeoplePreviewActivity extends BaseActivity {
    PeoplePreviewPagerAdapter adapter;
    ArrayList<UserInfo> users;
    int position;
    PageIndicatorView pageIndicatorView;
    ViewPager viewPager;

    public static void start(Context context, int position, ArrayList<UserInfo> users) {
        Intent intent = new Intent(context, PeoplePreviewActivity.class);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("users", users);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", 0);
        users = getIntent().getParcelableArrayListExtra("users");
        // finish() only schedules closing; the setup below still runs with the empty list.
        if (users.size() <= 0)
            finish();
        pageIndicatorView.setCount(users.size());
        adapter = new PeoplePreviewPagerAdapter(getSupportFragmentManager());
        // The adapter reads its users field directly, so the field is set before setAdapter builds
        // the pages.
        adapter.users = users;
        viewPager.setAdapter(adapter);
        // A position past the end leaves the pager and indicator on page 0. For example, position
        // 5 with 3 users skips this block.
        if (position < users.size()) {
            pageIndicatorView.setSelection(position);
            viewPager.setCurrentItem(position);
        }
        // The listener is added after the initial jump, which is why the indicator was set by hand
        // above.
        viewPager.addOnPageChangeListener(new PeoplePreviewPageListener(this));
    }


    @Override
    public void setContentView(View view) {
        // The transparent status bar is applied after the content view is in place.
        super.setContentView(view);
        UiUtils.setTransparentStatusBar(this);
    }

    /**
     * Reached through PeoplePreviewClickAction from the view binding; only the iv_close id
     * finishes the screen.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }


}
