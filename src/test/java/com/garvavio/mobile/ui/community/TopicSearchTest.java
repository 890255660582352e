/*
 * Tests of the topic search screen. It starts by listing every topic plus a footer row; a keyword
 * then narrows the list, and each row's follow button and body act separately. The first test,
 * logged in, searches "湖 人", toggles follow on the single result, checks that the follows record
 * flips, and then opens the topic's detail. The second, logged out, sees a blank keyword refused
 * by toast, the follow tap sent to login, and an unmatched keyword leave only the "没有更多了" footer.
 */
package com.garvavio.mobile.ui.community;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.ui.activity.TopicSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TopicSearchTest extends CommunityTestBase {

    @Test
    public void searchByKeywordAndFollowFromTheList() {
        loginSeedUser();
        TopicSearchActivity search = Robolectric.buildActivity(TopicSearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        RecyclerView rv = list(root, R.id.recyclerList_search);
        int all = server.table("topics").size();
        // The expected size comes from the server's "topics" table, so the test holds whatever
        // number of topics is seeded.
        waitUntil(() -> rv.getAdapter().getItemCount() == all + 1); // an empty keyword lists every topic, plus the footer

        ((EditText) root.findViewById(R.id.edt_search)).setText("湖 人");
        root.findViewById(R.id.img_search).performClick();
        // Two rows means the one matching topic plus the footer, and the keyword with a space in
        // it still finds 湖人.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        View topic = row(rv, 0);
        assertEquals("湖人", text(topic, R.id.tv_topicHostTitle));

        boolean followed = has("follows", "CircleTopic", 1);
        topic.findViewById(R.id.tv_isFollow).performClick();
        // Row 0 is looked up again inside the wait, because the rebind after the follow can change
        // which view holds it.
        waitUntil(() -> text(row(rv, 0), R.id.tv_isFollow).equals(followed ? "+关注" : "已关注"));
        assertEquals(!followed, has("follows", "CircleTopic", 1));
        row(rv, 0).performClick();
        nextStarted(search, TopicDetail2Activity.class);
    }

    @Test
    public void emptyKeywordIsRefusedAndFollowNeedsLogin() {
        TopicSearchActivity search = Robolectric.buildActivity(TopicSearchActivity.class).setup().get();
        View root = search.getWindow().getDecorView();
        RecyclerView rv = list(root, R.id.recyclerList_search);
        waitUntil(() -> rv.getAdapter().getItemCount() > 1);
        ((EditText) root.findViewById(R.id.edt_search)).setText("  ");
        root.findViewById(R.id.img_search).performClick();
        assertEquals("搜索内容为空", ShadowToast.getTextOfLatestToast());

        row(rv, 0).findViewById(R.id.tv_isFollow).performClick();
        // Logged out, a row's follow button starts `LoginActivity` instead of sending a follow.
        nextStarted(search, LoginActivity.class);

        ((EditText) root.findViewById(R.id.edt_search)).setText("不存在的话题");
        root.findViewById(R.id.img_search).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && text(row(rv, 0), R.id.mTvFootMore).equals("没有更多了"));
    }
}
