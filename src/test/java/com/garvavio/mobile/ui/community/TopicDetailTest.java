/*
 * Tests of the topic detail screen, which is opened by topic name through `IntentKeys.TOPIC_NAME`.
 * The first test logs in the seed user and checks the title, the post count and the newest `#湖人#`
 * post against `posts()`. It then checks that tapping the author opens their profile, and that the
 * follow button flips both its label and the "follows" record. Last, it checks that the more
 * button offers a two-item share list. The second test runs logged out: it switches between the
 * all and best lists, sees the follow tap sent to login, and sees an unknown name end in a toast.
 */
package com.garvavio.mobile.ui.community;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;
import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.utils.IntentKeys;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class TopicDetailTest extends CommunityTestBase {

    static TopicDetail2Activity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetail2Activity.class).putExtra(IntentKeys.TOPIC_NAME, name);
        return Robolectric.buildActivity(TopicDetail2Activity.class, intent).setup().get();
    }

    @Test
    public void topicDetailShowsPostsFollowsAndShares() {
        loginSeedUser();
        TopicDetail2Activity topic = open("湖人");
        View root = topic.getWindow().getDecorView();
        RecyclerView rv = list(root, R.id.rvList_topicDetail);
        // Row 0 is not a post: the newest post is read from row 1. So "more than one row" means at
        // least one post has arrived.
        waitUntil(() -> rv.getAdapter().getItemCount() > 1);
        // other tests may have posted under #湖人# (a shared comment names it): count and read the newest
        List<JSONObject> tagged = posts().filter(p -> p.getString("title").contains("#湖人#")).collect(Collectors.toList());
        JSONObject post = tagged.get(0);
        assertEquals("#湖人#", text(root, R.id.tv_topicTitle));
        // The label counts every tagged post; for example, three tagged posts give "帖子：3".
        assertEquals("帖子：" + tagged.size(), text(root, R.id.tv_tz));
        View first = row(rv, 1);
        assertEquals(post.getString("title"), text(first, R.id.tv_content));
        assertEquals(post.getJSONObject("user").getString("nickname"), text(first, R.id.tv_userName));
        first.findViewById(R.id.ll_user).performClick();
        nextStarted(topic, OtherPeopleActivity.class);

        // The starting state is read from the "follows" table rather than assumed, because it
        // depends on earlier runs. One tap must then show the opposite label and flip the record.
        boolean followed = has("follows", "CircleTopic", 1);
        assertEquals(followed ? "已关注" : "+关注", text(root, R.id.tv_isFollow));
        root.findViewById(R.id.tv_isFollow).performClick();
        waitUntil(() -> text(root, R.id.tv_isFollow).equals(followed ? "+关注" : "已关注"));
        assertEquals(!followed, has("follows", "CircleTopic", 1));

        root.findViewById(R.id.img_more).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        // The share list has exactly two entries, with 微信 first.
        assertEquals(2, share.getListView().getAdapter().getCount());
        assertEquals("微信", share.getListView().getAdapter().getItem(0));
    }

    @Test
    public void bestSwitchLoginCheckAndUnknownTopic() {
        TopicDetail2Activity topic = open("总决赛");
        View root = topic.getWindow().getDecorView();
        RecyclerView rv = list(root, R.id.rvList_topicDetail);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // the one #总决赛# post is not a best post
        RadioGroup group = root.findViewById(R.id.rg_select);
        // The second radio button keeps only best posts. The one post is not a best post, so only
        // the non-post row stays (1). The first button brings back both rows (2).
        group.getChildAt(1).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        group.getChildAt(0).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);

        // Nobody is logged in here, so tapping follow starts `LoginActivity` instead of changing
        // any follow.
        root.findViewById(R.id.tv_isFollow).performClick();
        nextStarted(topic, LoginActivity.class);

        // A name with no topic leads to the "话题不存在" toast, which arrives after the request, hence
        // the wait.
        open("没有这个话题");
        waitUntil(() -> "话题不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
