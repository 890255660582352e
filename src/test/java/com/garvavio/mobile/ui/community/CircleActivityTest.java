/*
 * Robolectric tests of the circle screen for one forum id, comparing what it shows with the test
 * server's rows: header counts, follower avatars, pinned posts, post rows, topic links, filter and
 * order choices, a failed refresh and liking. Each test opens the activity with open, waits for
 * the list adapter to fill, then taps views and checks the next started intent, a toast or the
 * server's rows. Expected values are read from server rows when the assertion runs, so they follow
 * whatever data the server holds.
 */
package com.garvavio.mobile.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ui.activity.CircleActivity;
import com.garvavio.mobile.ui.activity.LoginActivity;
import com.garvavio.mobile.ui.activity.OtherPeopleActivity;
import com.garvavio.mobile.ui.activity.PostDetailAty;
import com.garvavio.mobile.ui.activity.TopicDetail2Activity;
import com.garvavio.mobile.utils.IntentKeys;
import com.melnozo.view.recyclerview.RecyclerList;
import com.melnozo.widget.CircleImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class CircleActivityTest extends CommunityTestBase {

    /**
     * Passes the forum id under the "id" extra and runs setup, so the activity is created, started
     * and resumed before any view is touched.
     */
    static CircleActivity open(int forumId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleActivity.class).putExtra("id", forumId);
        return Robolectric.buildActivity(CircleActivity.class, intent).setup().get();
    }

    /**
     * Filters posts() without reordering it, so index 0 here is this forum's first post in list
     * order.
     */
    static List<JSONObject> forumPosts(int forumId) {
        return posts().filter(p -> p.getIntValue("forum_id") == forumId).collect(Collectors.toList());
    }

    @Test
    public void circleFillsHeaderFollowersTopPostsAndPosts() {
        CircleActivity circle = open(1);
        View root = circle.getWindow().getDecorView();
        RecyclerView rv = list(root, R.id.rvList_topicDetail);
        // Position 0 of the adapter is the header and posts start at position 1, so a count above
        // two means post rows have arrived.
        waitUntil(() -> rv.getAdapter().getItemCount() > 2);
        List<JSONObject> posts = forumPosts(1);
        // Followers are the follows rows of type "Circle" whose target_id is forum 1.
        long fans = rows("follows").filter(f -> "Circle".equals(f.getString("type")) && f.getIntValue("target_id") == 1).count();
        assertEquals("NBA圈", text(root, R.id.tv_introduce));
        assertEquals("粉丝：" + fans, text(root, R.id.tv_fans));
        assertEquals("帖子：" + posts.size(), text(root, R.id.tv_postNum));
        assertEquals(posts.get(0).getString("title"), text(row(rv, 1), R.id.tv_content));
        // One row per post plus the header; equality means the forum's posts all came in the first
        // load, with no load-more footer.
        assertEquals(posts.size() + 1, rv.getAdapter().getItemCount()); // header, no footer

        ViewGroup followers = root.findViewById(R.id.ll_user);
        assertEquals(fans, followers.getChildCount());
        ((ViewGroup) followers.getChildAt(0)).getChildAt(0).performClick();
        Intent profile = nextStarted(circle, OtherPeopleActivity.class);
        // The extra is compared through String.valueOf, so the check holds whether user_id is
        // stored as a number or a string.
        assertEquals("2", String.valueOf(profile.getExtras().get("user_id")));

        row(root.findViewById(R.id.rv_topSet), 0).performClick();
        Intent top = nextStarted(circle, PostDetailAty.class);
        assertEquals("1", top.getStringExtra("id"));

        // a tap on a post's #topic# opens that topic; the avatar takes a shape without size
        JSONObject withTopic = posts.stream().filter(p -> p.getString("title").startsWith("#")).findFirst().get();
        // Rows are shifted by the header, so the post at list index i sits at row 1 + i.
        TextView content = row(rv, 1 + posts.indexOf(withTopic)).findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Intent topic = nextStarted(circle, TopicDetail2Activity.class);
        // For a title "#name#rest", split("#") gives ["", "name", "rest"], so index 1 is the
        // expected topic name.
        assertEquals(withTopic.getString("title").split("#")[1], topic.getStringExtra(IntentKeys.TOPIC_NAME));
        CircleImageView avatar = row(rv, 1).findViewById(R.id.iv_userImg);
        // A GradientDrawable with no size set reports an intrinsic width and height of -1;
        // assertSame checks the avatar keeps that exact drawable.
        GradientDrawable shape = new GradientDrawable();
        avatar.setImageDrawable(shape);
        assertSame(shape, avatar.getDrawable());

        // only the best posts, then ordered by reply from the popup (both replies give the best posts)
        RadioGroup group = root.findViewById(R.id.rg_select);
        // performClick on a RadioButton checks it, which fires the group's change listener just as
        // a tap does.
        group.getChildAt(1).performClick();
        root.findViewById(R.id.tv_selectOrder).performClick();
        // The order menu is a PopupWindow, found through the application shadow as the latest one
        // shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_orderByreply).performClick();
        assertEquals("按最新回复", text(root, R.id.tv_selectOrder));
        long best = posts.stream().filter(p -> p.getIntValue("is_best") == 1).count();
        // Best posts plus the header; the test waits because the filtered list is reloaded.
        waitUntil(() -> rv.getAdapter().getItemCount() == best + 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarMadeInCodeDrawsItsImageInTheCircle() {
        // Built in code with a plain Activity as context, so no XML attributes reach the view.
        CircleImageView avatar = new CircleImageView(Robolectric.buildActivity(Activity.class).setup().get());
        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        avatar.setImageBitmap(red);
        // Laying out at 100x100 gives the view bounds; the 10x10 bitmap must then be scaled to
        // fill them.
        avatar.layout(0, 0, 100, 100);
        Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(shown));
        // Pixel (50, 50) is the centre, inside any circle drawn within the 100x100 bounds.
        assertEquals(Color.RED, shown.getPixel(50, 50));
    }

    @Test
    public void failedRefreshStopsTheSpinnerAndIsToasted() {
        // The test expects forum 999 to have no server row, so the refresh request fails with the
        // toast checked below.
        CircleActivity circle = open(999);
        RecyclerList rv = circle.findViewById(R.id.rvList_topicDetail);
        // The spinner is turned on first so the test can see the failure path turn it off.
        rv.setRefreshing(true);
        circle.onRefresh();
        waitUntil(() -> !rv.isRefreshing());
        assertEquals("圈子不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeInCircleNeedsLoginThenCountsOnServer() {
        CircleActivity circle = open(1);
        View root = circle.getWindow().getDecorView();
        RecyclerView rv = list(root, R.id.rvList_topicDetail);
        waitUntil(() -> rv.getAdapter().getItemCount() > 2);
        row(rv, 1).findViewById(R.id.ll_apprise).performClick();
        // While logged out, the like tap starts LoginActivity instead of sending a like.
        nextStarted(circle, LoginActivity.class);

        loginSeedUser();
        JSONObject post = forumPosts(1).get(0);
        int likes = post.getIntValue("like_count");
        // A like toggles: if the seed user already likes the post, the count drops by one,
        // otherwise it rises by one.
        boolean liked = has("likes", "CirclePosts", post.getIntValue("id"));
        String after = "" + (liked ? likes - 1 : likes + 1);
        row(rv, 1).findViewById(R.id.ll_apprise).performClick();
        waitUntil(() -> text(row(rv, 1), R.id.tv_raiseNum).equals(after));
        // The server row is read again to show the new count was stored, not only displayed.
        assertEquals(after, "" + forumPosts(1).get(0).getIntValue("like_count"));
    }
}
