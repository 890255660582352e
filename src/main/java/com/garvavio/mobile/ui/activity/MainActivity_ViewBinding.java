/*
 * Binds MainActivity's pager, radio group and status bar from the inflated view by id, and clears
 * them on unbind. findRequiredViewAsType fails with an error naming the field when a view is
 * missing or has the wrong type. A second unbind throws, because the first one set target to null.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvavio.mobile.NEW007.R;
import com.melnozo.widget.StatusBarView;

public class MainActivity_ViewBinding
    implements Unbinder
{

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity mainactivity, View view)
    {
        target = mainactivity;
        mainactivity.viewPage = Utils.findRequiredViewAsType(view, R.id.view_page, "field 'viewPage'", ViewPager.class);
        mainactivity.rg = Utils.findRequiredViewAsType(view, R.id.rg, "field 'rg'", RadioGroup.class);
        mainactivity.statusBar = Utils.findRequiredViewAsType(view, R.id.status_bar, "field 'statusBar'", StatusBarView.class);
    }

    @Override
    public void unbind()
    {
        MainActivity mainactivity = target;
        if (mainactivity == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // Nulling target first is what makes a repeat call reach the exception above.
            target = null;
            mainactivity.viewPage = null;
            mainactivity.rg = null;
            mainactivity.statusBar = null;
            return;
        }
    }
}
