package com.garvavio.mobile.ui.posts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.http.request.HttpRequest;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/** Helpers of the post tests: list rows, a view of a type, direct API calls for setup, server rows. */
abstract class PostsBase extends ServerTestBase {

    /** Lays the list out and gives the row at an adapter position (0 = header). */
    static View row(View list, int position) {
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : ((com.melnozo.view.recyclerview.RecyclerList) list).getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    static int rows(View list) {
        row(list, 0);
        RecyclerView rv = list instanceof RecyclerView ? (RecyclerView) list : ((com.melnozo.view.recyclerview.RecyclerList) list).getRecyclerView();
        return rv.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Starts the activity the last one asked for. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Posts through the app's HTTP layer as the logged-in session; "!message" on a refusal. */
    static String call(String path, Object... kv) {
        HttpRequest r = HttpRequest.post(path);
        for (int i = 0; i < kv.length; i += 2) r.param((String) kv[i], kv[i + 1]);
        AtomicReference<String> out = new AtomicReference<>();
        r.asObject(String.class).subscribe(new ObjectCallback<String>() {
            @Override
            public void onSuccess(String s) {
                out.set(s);
            }

            @Override
            public void onFailure(String message, int code) {
                out.set("!" + message);
            }
        });
        waitUntil(() -> out.get() != null);
        return out.get();
    }

    /** Comments (or replies) on a post as the logged-in user; gives the new comment's id. */
    static int comment(int postId, int replyId, String text) {
        return JSONObject.parseObject(call("comment/save", "id", postId, "type", "CirclePosts", "content", text, "reply_id", replyId)).getIntValue("id");
    }

    /** Whether the server holds a row of this table for user 1 (the seed account). */
    static boolean has(String table, String type, int target) {
        return server.table(table).stream().map(o -> (JSONObject) o).anyMatch(o -> o.getIntValue("user_id") == 1
                && type.equals(o.getString("type")) && o.getIntValue("target_id") == target);
    }

    static JSONObject post(int id) {
        return server.posts().stream().map(o -> (JSONObject) o).filter(o -> o.getIntValue("id") == id).findFirst().get();
    }
}
