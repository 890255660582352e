/*
 * When the watched view gains focus, it gives lineCode one background color and sets lineNick,
 * linePhone and linePwd to a shared other color; losing focus changes nothing.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class CodeFocusListener
    implements View.OnFocusChangeListener
{

    final RegisterActivity activity;

    CodeFocusListener(RegisterActivity registeractivity)
    {
        super();
        activity = registeractivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            activity.lineNick.setBackgroundColor(-1842719);
            activity.linePhone.setBackgroundColor(-1842719);
            activity.lineCode.setBackgroundColor(-1703918);
            activity.linePwd.setBackgroundColor(-1842719);
        }
    }
}
