/*
 * Activity base that puts a title bar above each content view: setContentView wraps the view,
 * keeps the result in contentView, and passes the wrapper on to BaseActivity.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import com.melnozo.widget.CustomTitlebar;

import app.resources2.LayoutRes;
import app.resources2.ViewIds;

public abstract class BaseTitleActivity extends BaseActivity {

    protected CustomTitlebar titlebar;


    protected View contentView;

    protected View wrapWithTitleBar(View v) {
        View contentView = v;

        CustomTitlebar bar = v.findViewById(ViewIds.tool_bar);

        // When the layout has no tool_bar of its own, it is added at full size inside the ac_title
        // layout, whose bar is used instead and whose root becomes the content view.
        if (bar == null) {
            ViewGroup group = (ViewGroup) getLayoutInflater().inflate(LayoutRes.ac_title, null);
            contentView = group;
            group.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            bar = group.findViewById(ViewIds.tool_bar);
        }
        // titlebar is assigned on both paths.
        titlebar = bar;

        initTitleBar(bar);

        return contentView;
    }

    @Override
    public void setContentView(View view) {
        view = wrapWithTitleBar(view);
        contentView = view;
        super.setContentView(contentView);
    }

    public abstract void initTitleBar(CustomTitlebar titlebar);

}
