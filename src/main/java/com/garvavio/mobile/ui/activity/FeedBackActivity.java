/*
 * Collects feedback text and an optional phone number and posts them to the suggestion endpoint.
 * FeedBackActivity_ViewBinding wires the tv_feedback view to onClick. onClick calls
 * submitFeedback, which checks the content, builds the request and hands the result to
 * FeedBackCallback.
 */
package com.garvavio.mobile.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.utils.ToastUtils;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class FeedBackActivity extends BaseTitleActivity{

    EditText etContent;
    EditText etPhone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        etContent.requestFocus();
    }

    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        titlebar.setTitleText("用户反馈");
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_feedback:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback(){
        // Only the length is checked, so empty content shows a toast and sends nothing, while
        // content made only of spaces still passes.
        if(etContent.getText().toString().length() == 0){
            ToastUtils.show("请输入您的意见或建议");
            return;
        }
        HttpRequest httpRequest = HttpRequest.post("suggestion")
                .param("content",etContent.getText().toString());
        // mobile is added only when the phone field has text; otherwise the request carries no
        // mobile parameter at all.
        if(etPhone.getText().toString().length() > 0){
            httpRequest.param("mobile",etPhone.getText().toString());
        }
        // The reply is parsed as a list of plain Object, and the stream is bound to DESTROY so it
        // stops delivering once the screen is destroyed.
        httpRequest.asList(Object.class)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new FeedBackCallback(this));
    }
}
