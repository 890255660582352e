/*
 * Shows a titled system-notice list in the shared recycler layout, filled with fixed placeholder
 * rows.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;

import app.ui.base.BaseTitleActivity;
import com.garvavio.mobile.NEW007.R;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CustomTitlebar;
import app.list.adapter.NoticeAdapter;

import java.util.Arrays;

public class NoticeActivity extends BaseTitleActivity {


    RecyclerList recyclerList;
    private NoticeAdapter adapter = new NoticeAdapter();

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("系统通知");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerList.setAdapter(adapter);
        // Five empty strings give five rows. Nothing is loaded from the server.
        adapter.setItems(Arrays.asList("", "", "", "", ""));
    }


    @Override
    public int getLayoutId() {
        return R.layout.recycler_list_common;
    }


}
