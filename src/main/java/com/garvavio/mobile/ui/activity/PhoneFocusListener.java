/*
 * When the watched view gains focus, it gives linePhone one background color and sets lineNick,
 * lineCode and linePwd to a shared other color, the same scheme as the code listener with the
 * roles swapped; losing focus changes nothing.
 */
package com.garvavio.mobile.ui.activity;

import android.view.View;

class PhoneFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final RegisterActivity activity;

    PhoneFocusListener(RegisterActivity registeractivity)
    {
        super();
        activity = registeractivity;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        if (flag)
        {
            activity.lineNick.setBackgroundColor(-1842719);
            activity.linePhone.setBackgroundColor(-1703918);
            activity.lineCode.setBackgroundColor(-1842719);
            activity.linePwd.setBackgroundColor(-1842719);
        }
    }
}
