package com.garvavio.mobile.ui.people;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.app.App;
import com.garvavio.mobile.bean.UserInfo;
import com.garvavio.mobile.http.callback.ObjectCallback;
import com.garvavio.mobile.http.request.HttpRequest;
import com.melnozo.view.recyclerview.RecyclerList;

import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/** Fresh accounts made through the server's endpoints, list rows and toasts for this package's tests. */
abstract class PeopleTestBase extends ServerTestBase {

    private static final Random RANDOM = new Random();

    /** Sends one request through the app's HTTP layer as the account logged in last; returns the data as JSON text. */
    static String call(String path, Object... keysAndValues) {
        AtomicReference<String> out = new AtomicReference<>();
        HttpRequest request = HttpRequest.post(path);
        for (int i = 0; i < keysAndValues.length; i += 2) request.param((String) keysAndValues[i], keysAndValues[i + 1]);
        request.asObject(String.class).subscribe(new ObjectCallback<String>() {
            @Override
            public void onSuccess(String data) {
                out.set(String.valueOf(data));
            }

            @Override
            public void onFailure(String message, int code) {
                out.set("refused: " + message);
            }
        });
        waitUntil(() -> out.get() != null);
        return out.get();
    }

    static void login(String mobile) {
        App.saveUserInfo(JSON.parseObject(call("user/login", "mobile", mobile, "password", "abc123"), UserInfo.class), false);
    }

    /** Registers a fresh account (password abc123) and logs the app in as it; returns its mobile. */
    static String newUser(String nickname) {
        String mobile = String.format("139%08d", RANDOM.nextInt(100_000_000));
        call("user/captcha/sms", "mobile", mobile);
        call("user/register", "mobile", mobile, "auth_code", server.lastCode(mobile), "nickname", nickname, "password", "abc123");
        login(mobile);
        return mobile;
    }

    static String myId() {
        return App.getUserInfo().id;
    }

    static boolean follows(String user, String type, String target) {
        return server.table("follows").stream().map(o -> (JSONObject) o).anyMatch(f -> type.equals(f.getString("type"))
                && user.equals(f.getString("user_id")) && target.equals(f.getString("target_id")));
    }

    static RecyclerView list(Activity activity) {
        return ((RecyclerList) activity.findViewById(R.id.recycler_list)).getRecyclerView();
    }

    /** The row at an adapter position, after laying the list out tall enough to hold it. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks the view and waits for the toast that answers it. */
    static String toastOf(View view) {
        int shown = ShadowToast.shownToastCount();
        view.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }
}
