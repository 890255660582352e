/*
 * Login-gated screen for writing a comment or a reply and posting it to comment/save. start sends
 * users who are not logged in to LoginActivity; otherwise it launches this screen for a result,
 * passing id, replyId and type extras. initData reads those extras and finishes at once if id or
 * type is empty. Otherwise it titles the screen and wires the keyboard's send key. Both the send
 * key and the title bar's right text call submitComment, whose response goes to
 * CommentSubmitCallback. initData writes to titlebar, which initTitleBar stores, so initTitleBar
 * must have run before it.
 */
package com.garvavio.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.base.BaseTitleActivity;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.Comment;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.utils.KeyboardUtils;
import com.melnozo.utils.ScreenUtils;
import com.melnozo.utils.result.ActivityResultHelper;
import com.melnozo.widget.CustomTitlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CommentActivity extends BaseTitleActivity implements View.OnClickListener {

    private String commentId;
    private String commentType;
    private CustomTitlebar titlebar;
    private String replyId;

    /**
     * When no user is logged in, only the login screen opens, and the result callback is not
     * registered with ActivityResultHelper.
     */
    public static void start(Activity activity, String id, String rid, String type, ActivityResultHelper.OnResultCallback callback) {
        if (App.isNotLoggedIn()){
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("replyId", rid);
        intent.putExtra("type",type);
        new ActivityResultHelper(activity).startForResult(intent, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_comment;
    }

    /**
     * Comment input, assigned by CommentActivity_ViewBinding from the view with id et and set to
     * null on unbind.
     */
    EditText et;
    @Override
    public void initTitleBar(CustomTitlebar titlebar) {
        this.titlebar = titlebar;
        // Tapping the added right text reaches this activity's onClick, which submits whatever the
        // field holds at that moment.
        CustomTitlebar.addRightText(titlebar, "发表")
                .setOnClickListener(this);
    }




    @Override
    public void initData(Bundle savedInstanceState) {
        commentId = getIntent().getStringExtra("id");
        commentType = getIntent().getStringExtra("type");
        // A request needs both an id and a type, so the screen closes without either. finish does
        // not return, so the else branch is what keeps the setup below from running.
        if (TextUtils.isEmpty(commentId) || TextUtils.isEmpty(commentType)){
            finish();
        }else {
            replyId = getIntent().getStringExtra("replyId");
            // A replyId of "0", null or empty means a top-level comment, as submitComment sends it.
            // Any other value titles the screen as a reply.
            titlebar.setTitleText("0".equals(replyId) || TextUtils.isEmpty(replyId) ? "评论" : "回复");
            et.requestFocus();
            // The keyboard gets a text field with a send key; the field itself keeps wrapping over
            // several lines.
            et.setImeOptions(EditorInfo.IME_ACTION_SEND);
            et.setRawInputType(InputType.TYPE_CLASS_TEXT);
            et.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    submitComment(ScreenUtils.getText(et));
                }
                // Returns false for every action, including send, so the editor event is not
                // reported as handled.
                return false;
            });
        }
    }

    /**
     * Empty content is dropped with no request and no message. A blank replyId is sent as "0", the
     * same value initData treats as a top-level comment.
     */
    private void submitComment(String content) {
        if (TextUtils.isEmpty(content))
            return;
        // The keyboard is hidden before the request starts, so it is already gone when
        // CommentSubmitCallback handles the reply.
        KeyboardUtils.hideSoftInput(this);
        HttpRequest.post("comment/save")
                .param("id", commentId)
                .param("type", commentType)
                .param("content", content)
                .param("reply_id", TextUtils.isEmpty(replyId) ? "0" : replyId)
                .asObject(Comment.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommentSubmitCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        // Only title_bar_right is handled; clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.title_bar_right:
                submitComment(ScreenUtils.getText(et));
                break;
        }
    }
}
