/*
 * Drives the comment-reply screen, the topic picker and the follow-user list against the test
 * server, checking both the views and the server tables afterwards. Topic and user picks happen on
 * separate screens and reach the open editor afterwards, so the tests wait on the editor's real
 * text. Likes and follows are compared with the server state read just before the tap, so they
 * hold whether or not the seed data already liked or followed. Every test logs the seed user in
 * first, except the user search, which checks the logged-out redirect before logging in.
 */
package com.garvavio.mobile.ui.posts;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.PostDetailInfoBean;
import com.garvavio.mobile.bean.Topic;
import com.garvavio.mobile.http.bean.PostCommentBean;
import com.garvavio.mobile.ui.activity.*;
import com.melnozo.view.recyclerview.RecyclerList;
import com.shuyu.textutillib.RichEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import app.events.TopicEventBus;
import rx.Subscription;

public class ReplyTopicUserTest extends PostsBase {

    @Test
    public void repliesScreenLikesAndRepliesWithTopicMentionEmoji() {
        loginSeedUser();
        int cid = comment(2, 0, "楼主自评");
        // `rid` hangs under `cid`, so the reply screen opened for `cid` should list exactly one
        // reply.
        int rid = comment(2, cid, "补充一句");
        PostDetailAty a = open(2);
        // Row 1 must be `cid`'s comment: the last check expects its comment count to go from one
        // to two.
        waitUntil(() -> row(list(a), 1) != null);
        row(list(a), 1).performClick();
        PostCommentReplyAty r = next(a, PostCommentReplyAty.class);
        View replies = r.findViewById(R.id.mRecyclerCommentDetail);
        waitUntil(() -> dataRows(laidOut(replies)) > 0); // row 1 is the load-more footer until the replies come
        // Row 0 heads the screen with the comment itself and row 1 holds its single reply, while
        // the title counts the replies.
        assertEquals("补充一句", text(row(replies, 1), R.id.tv_postContent));
        assertEquals("1条回复", text(r.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("楼主自评", text(row(replies, 0), R.id.tv_postContent));
        // The head row hides its follow button here, since `cid` was written by the logged-in seed
        // user.
        assertEquals(View.GONE, row(replies, 0).findViewById(R.id.tv_isFollow).getVisibility());

        // Liking one row must change only that row. After the reply's like, the head row still
        // shows 1, and the server holds one like for each id.
        row(replies, 0).findViewById(R.id.linear_raise).performClick();
        waitUntil(() -> text(row(replies, 0), R.id.tv_raiseNum).equals("1"));
        assertTrue(has("likes", "Comment", cid));
        assertEquals("0", text(row(replies, 1), R.id.tv_raiseNum));
        row(replies, 1).findViewById(R.id.linear_raise).performClick();
        waitUntil(() -> text(row(replies, 1), R.id.tv_raiseNum).equals("1"));
        assertTrue(has("likes", "Comment", rid));
        assertEquals("1", text(row(replies, 0), R.id.tv_raiseNum));

        // Saving with nothing typed must leave the screen open.
        r.findViewById(R.id.tv_save).performClick();
        idle();
        assertFalse(r.isFinishing());
        RichEditText et = r.findViewById(R.id.et);
        r.findViewById(R.id.iv_topic).performClick();
        SelectTopicActivity pick = next(r, SelectTopicActivity.class);
        EditText typed = pick.findViewById(R.id.et_topic);
        typed.setText("新话题");
        // The keyboard's done action submits the typed name as a new topic instead of picking one
        // from the list.
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> et.getRealText().equals("#新话题#"));
        r.findViewById(R.id.iv_to).performClick();
        MoreFollowMenAty men = next(r, MoreFollowMenAty.class);
        View users = men.findViewById(R.id.rv_moreFollowMen);
        waitUntil(() -> row(users, 2) != null);
        row(users, 2).performClick();
        // The mention is appended after the topic as @name followed by a space.
        waitUntil(() -> et.getRealText().equals("#新话题#@足球阿强 "));
        r.findViewById(R.id.iv_emo).performClick();
        // Clicks position 1 in the first `GridView` under `rl_emo`; `content` below holds the text
        // that emoji appends.
        find(r.findViewById(R.id.rl_emo), GridView.class, v -> true).performItemClick(null, 1, 1);
        String content = "#新话题#@足球阿强 \uD83D\uDE01";
        assertEquals(content, et.getRealText());

        idle();
        r.findViewById(R.id.tv_save).performClick();
        waitUntil(r::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The save reaches the server as a reply to `cid` carrying the editor's real text, topic,
        // mention and emoji included.
        assertTrue(server.table("comments").stream().map(o -> (JSONObject) o)
                .anyMatch(c -> c.getIntValue("reply_id") == cid && content.equals(c.getString("content"))));
        // the post screen refreshes through the bus
        waitUntil(() -> text(row(list(a), 1), R.id.tv_commentNum).equals("2评论"));
    }

    @Test
    public void withoutACommentTheScreenShowsThePostLikesItAndCommentsOnIt() {
        loginSeedUser();
        comment(4, 0, "帖子下的评论");
        // Reads the post as the detail call returns it, so `title` and `like_count` are the values
        // the screen starts from.
        PostDetailInfoBean info = JSONObject.parseObject(call("circle/posts-detail", "posts_id", 4)).getObject("info", PostDetailInfoBean.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A null comment opens the screen on the post itself: the title is 评论 and row 0 shows the
        // post's title.
        PostCommentReplyAty.start(host, info, null);
        PostCommentReplyAty r = next(host, PostCommentReplyAty.class);
        View replies = r.findViewById(R.id.mRecyclerCommentDetail);
        waitUntil(() -> dataRows(laidOut(replies)) > 0);
        assertEquals("评论", text(r, R.id.tv_title));
        assertEquals(info.title, text(row(replies, 0), R.id.tv_postContent));
        // The seeded comment may sit in any data row, so every row from 1 to the data count is
        // searched.
        assertTrue(IntStream.rangeClosed(1, dataRows(laidOut(replies))).anyMatch(i -> "帖子下的评论".equals(text(row(replies, i), R.id.tv_postContent))));

        // The seed user may already like post 4, so the expected count is one less or one more;
        // with `like_count` 5 and an existing like, the tap unlikes and the row must show 4.
        boolean liked = has("likes", "CirclePosts", 4);
        String likes = info.like_count + (liked ? -1 : 1) + "";
        row(replies, 0).findViewById(R.id.linear_raise).performClick();
        waitUntil(() -> text(row(replies, 0), R.id.tv_raiseNum).equals(likes));
        assertEquals(!liked, has("likes", "CirclePosts", 4));

        ((RichEditText) r.findViewById(R.id.et)).setText("直接评论帖子");
        idle();
        r.findViewById(R.id.tv_save).performClick();
        waitUntil(r::isFinishing);
        // A direct comment carries the post id as `target_id` and `reply_id` 0.
        assertTrue(server.table("comments").stream().map(o -> (JSONObject) o).anyMatch(c -> c.getIntValue("target_id") == 4
                && c.getIntValue("reply_id") == 0 && "直接评论帖子".equals(c.getString("content"))));
    }

    @Test
    public void refreshOfARemovedCommentStopsTheSpinnerAndIsToasted() {
        loginSeedUser();
        // A real save supplies a complete comment bean; only its id is then made unknown to the
        // server.
        PostCommentBean gone = JSONObject.parseObject(call("comment/save", "id", 3, "type", "CirclePosts", "content", "会被删的评论", "reply_id", 0), PostCommentBean.class);
        PostDetailInfoBean info = JSONObject.parseObject(call("circle/posts-detail", "posts_id", 3)).getObject("info", PostDetailInfoBean.class);
        gone.id = 9999; // removed on the server since the list was loaded
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostCommentReplyAty.start(host, info, gone);
        PostCommentReplyAty r = next(host, PostCommentReplyAty.class);
        RecyclerList replies = r.findViewById(R.id.mRecyclerCommentDetail);
        // The spinner is switched on by hand so the test can see `onRefresh` switch it off after
        // the server's error.
        replies.setRefreshing(true);
        r.onRefresh();
        waitUntil(() -> !replies.isRefreshing());
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickAFollowedTopic() {
        loginSeedUser();
        List<Topic> got = new ArrayList<>();
        // Subscribes before the picker opens so the pick's event lands in `got`; it is
        // unsubscribed at the end so the shared bus stops feeding this list.
        Subscription s = TopicEventBus.getInstance().asObservable().subscribe(got::add);
        SelectTopicActivity pick = Robolectric.buildActivity(SelectTopicActivity.class).setup().get();
        View list = pick.findViewById(R.id.recycler_view);
        waitUntil(() -> row(list, 3) != null);
        // `tv_index` numbers the rows from 1.
        assertEquals("1", text(row(list, 0), R.id.tv_index));
        row(list, 1).performClick();
        // A pick posts the topic on the bus, shows it in its row wrapped in # marks and closes the
        // picker.
        assertEquals("#" + got.get(0).name + "#", text(row(list, 1), R.id.tv_topic));
        assertTrue(pick.isFinishing());
        s.unsubscribe();
    }

    @Test
    public void searchUsersFollowOneOrOpenTheirPage() {
        MoreFollowMenAty m = Robolectric.buildActivity(MoreFollowMenAty.class).setup().get();
        View list = m.findViewById(R.id.rv_moreFollowMen);
        waitUntil(() -> row(list, 2) != null);
        // No login yet in this test, so the follow tap must open the login screen instead of
        // following.
        row(list, 2).findViewById(R.id.tv_isFollow).performClick();
        nextStarted(m, LoginActivity.class);

        loginSeedUser();
        EditText search = m.findViewById(R.id.edt_search);
        search.setText("足球");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search is done once row 1 is gone or holds no name, leaving a single match in row 0.
        waitUntil(() -> row(list, 1) == null || row(list, 1).findViewById(R.id.tv_name) == null);
        assertEquals("足球阿强", text(row(list, 0), R.id.tv_name));
        // The button flips from the server's current state: an existing follow becomes +关注 with
        // 取消关注成功, otherwise 已关注 with 关注成功.
        boolean followed = has("follows", "User", 3);
        row(list, 0).findViewById(R.id.tv_isFollow).performClick();
        waitUntil(() -> (followed ? "+关注" : "已关注").equals(text(row(list, 0), R.id.tv_isFollow)));
        assertEquals(followed ? "取消关注成功" : "关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(!followed, has("follows", "User", 3));
        // A tap on the row itself, outside the button, opens that user's page.
        row(list, 0).performClick();
        nextStarted(m, OtherPeopleActivity.class);

        search.setText("没有这个人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match the empty view shows, and row 0 is no longer a user row with a name.
        waitUntil(() -> m.findViewById(R.id.linear_empty).getVisibility() == View.VISIBLE);
        assertNull(row(list, 0).findViewById(R.id.tv_name));
    }
}
