/*
 * Full-screen picture preview. start puts a start index and a list of picture URLs into the
 * Intent. initData copies the URLs into a fragment pager adapter, registers the page listener,
 * jumps to the index and sizes the indicator to match.
 */
package com.garvavio.mobile.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.ui.base.BaseActivity;
import app.ui.preview.PicPagerAdapter;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.utils.UiUtils;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

public class PicPreviewActivity extends BaseActivity {
    PicPagerAdapter adapter;
    private int index;
    ViewPager viewPager;
    PageIndicatorView indicatorView;

    public static void start(Context context, int index, ArrayList<String> pics) {
        Intent intent = new Intent(context, PicPreviewActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("pics", pics);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Black status bar to suit the picture viewer.
        UiUtils.setStatusBarColor(this, Color.BLACK);
        Intent intent = getIntent();
        index = intent.getIntExtra("index", 0);
        ArrayList<String> pics = intent.getStringArrayListExtra("pics");
        adapter = new PicPagerAdapter(getSupportFragmentManager());
        // Missing pics leave the adapter empty, and the indicator count becomes 0.
        if (pics != null) {
            adapter.picUrls.addAll(pics);
        }
        viewPager.setAdapter(adapter);
        // The listener is registered before setCurrentItem, so it can be told about the jump when
        // index is not 0.
        viewPager.addOnPageChangeListener(new PicPreviewPageListener(this));
        viewPager.setCurrentItem(index);
        // The count comes from the adapter's list, so it matches the pages actually shown.
        indicatorView.setCount(adapter.picUrls.size());
    }


}
