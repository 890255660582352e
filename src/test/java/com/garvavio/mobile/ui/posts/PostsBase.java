package com.garvavio.mobile.ui.posts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.http.request.HttpRequest;
import com.garvavio.mobile.ui.activity.*;
import com.melnozo.view.recyclerview.RecyclerList;

import org.junit.Assert;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/** Helpers of the post tests: list rows, views, the next screen, setup calls and server rows. */
abstract class PostsBase extends ServerTestBase {

    static RecyclerView rv(View list) {
        RecyclerView rv = list instanceof RecyclerList ? ((RecyclerList) list).getRecyclerView() : (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    static View row(View list, int position) {
        RecyclerView.ViewHolder h = rv(list).findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    /** Runs what the main looper holds (e.g. the re-enabling of debounced clicks). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View list(Activity a) {
        return a.findViewById(R.id.rlv_postDetailCommend);
    }

    static PostDetailAty open(int id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostDetailAty.startPostDetail(host, id + "");
        PostDetailAty a = next(host, PostDetailAty.class);
        waitUntil(() -> !text(row(list(a), 0), R.id.tv_time).isEmpty());
        return a;
    }

    /** Posts through the app's HTTP layer in the current session; "!message" on a refusal. */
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

    static int comment(int postId, int replyId, String text) {
        return JSONObject.parseObject(call("comment/save", "id", postId, "type", "CirclePosts", "content", text, "reply_id", replyId)).getIntValue("id");
    }

    /** Whether the server holds a row of this table for user 1 (the seed account). */
    static boolean has(String table, String type, int target) {
        return server.table(table).stream().map(o -> (JSONObject) o).anyMatch(o -> o.getIntValue("user_id") == 1
                && type.equals(o.getString("type")) && o.getIntValue("target_id") == target);
    }
}
