// Stand-in for RichText (com.shuyu.textutillib.listener.SpanAtUserCallBack): a tap on an "@name" span.
package com.shuyu.textutillib.listener;

import android.view.View;

import com.shuyu.textutillib.model.UserModel;

public interface SpanAtUserCallBack {
    void onClick(View view, UserModel userModel);
}
