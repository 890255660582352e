/*
 * Chains screens the way the app does. A plain host activity starts a screen, `next` builds
 * whichever activity was started, and waits hold the test until server data reaches the views.
 * Tests seed server comments first, then open screens.
 */
package com.garvavio.mobile.ui.posts;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.ui.activity.*;

import org.robolectric.Robolectric;

/** Helpers of the post tests: the post screen, its list, the next screen and comments made on the server. */
abstract class PostsBase extends ServerTestBase {

    /** The screen the activity started next, checked to be of the given class, set up. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        return Robolectric.buildActivity(type, nextStarted(from, type)).setup().get();
    }

    static View list(Activity a) {
        return a.findViewById(R.id.rlv_postDetailCommend);
    }

    static PostDetailAty open(int id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostDetailAty.startPostDetail(host, id + "");
        PostDetailAty a = next(host, PostDetailAty.class);
        // An empty time in row 0 means the post detail has not arrived yet, so callers can read
        // the list without waiting again.
        waitUntil(() -> !text(row(list(a), 0), R.id.tv_time).isEmpty());
        return a;
    }

    static int comment(int postId, int replyId, String text) {
        // `replyId` 0 makes a comment on the post itself. A comment id makes a reply under that
        // comment, as the reply test does.
        return JSONObject.parseObject(call("comment/save", "id", postId, "type", "CirclePosts", "content", text, "reply_id", replyId)).getIntValue("id");
    }
}
