/*
 * Exercises the circle post detail screen: its header, pictures, comments and replies, and the
 * like, favourite and follow-author actions. It also covers composing comments with topics,
 * mentions and emoji, paging, and the logged-out and failed-load paths. Seeded likes, follows and
 * favourites may already exist, so tests read the server's posts and tables before acting and
 * derive the expected counts and labels from that state. Row 0 of the screen's list is the post
 * header, and comments start at row 1.
 */
package com.garvavio.mobile.ui.posts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.bean.PostsRecommendBean;
import com.garvavio.mobile.ui.activity.*;
import com.garvavio.mobile.ui.view.CommentLayout;
import com.shuyu.textutillib.RichEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PostDetailTest extends PostsBase {

    /**
     * findFirst().get() throws when no post has the id.
     */
    static JSONObject post(int id) {
        return server.posts().stream().map(o -> (JSONObject) o).filter(o -> o.getIntValue("id") == id).findFirst().get();
    }

    @Test
    public void commentCountOpensPostWithHeaderPicturesAndComments() {
        loginSeedUser();
        // A bare Activity acts as the launcher, so the static start helper can be called and the
        // screen it starts can be followed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostsRecommendBean bean = new PostsRecommendBean();
        bean.id = 1;
        PostDetailAty.startPostDetailFromRecommend(host, bean);
        PostDetailAty a = next(host, PostDetailAty.class);
        waitUntil(() -> row(list(a), 1) != null);
        View head = row(list(a), 0);
        assertEquals("篮球老李", text(head, R.id.tv_publishName));
        // The count text is built from the post's stored comment_count.
        assertEquals(post(1).getIntValue("comment_count") + "条评论", text(head, R.id.tv_commentNum));
        // The picture container's first child holds the post's two pictures.
        assertEquals(2, ((ViewGroup) ((ViewGroup) head.findViewById(R.id.linear_img)).getChildAt(0)).getChildCount());
        // The shared-post block stays hidden for post 1; post 5 below shows it.
        assertEquals(View.GONE, head.findViewById(R.id.ll_post).getVisibility());
        View comment = row(list(a), 1);
        assertEquals("确实打得好", text(comment, R.id.tv_postContent));
        assertEquals(View.GONE, comment.findViewById(R.id.linear_amz).getVisibility());
        assertTrue(comment.findViewById(R.id.tv_commentNameAndContent).isShown());
        assertEquals("同意！", text(comment, R.id.tv_commentNameAndContent));
        assertTrue(comment.findViewById(R.id.tv_allComment).isShown());
        // A comment shows one reply inline and a link naming the total reply count.
        assertEquals("查看全部1条回复", text(comment, R.id.tv_allComment));
        comment.performClick();
        PostCommentReplyAty r = next(a, PostCommentReplyAty.class);
        View replies = r.findViewById(R.id.mRecyclerCommentDetail);
        // The reply screen fills after it opens, so it is waited on before row 1 is read.
        waitUntil(() -> dataRows(laidOut(replies)) > 0);
        assertEquals("同意！", text(row(replies, 1), R.id.tv_postContent));
    }

    @Test
    public void likePostAndCommentChangesTheirCounts() {
        loginSeedUser();
        int cid = comment(4, 0, "四楼的评论");
        PostDetailAty a = open(4);
        boolean liked = has("likes", "CirclePosts", 4);
        // Liking toggles, so the expected count depends on the current state: 7 likes not yet
        // liked gives "8", and already liked gives "6".
        int likes = post(4).getIntValue("like_count") + (liked ? -1 : 1);
        row(list(a), 0).findViewById(R.id.rel_raise).performClick();
        waitUntil(() -> text(row(list(a), 0), R.id.tv_apprise_num).equals(likes + ""));
        // The liked marker is visible only while the post is liked.
        assertEquals(liked ? View.GONE : View.VISIBLE, row(list(a), 0).findViewById(R.id.iv_apprised).getVisibility());
        assertEquals(!liked, has("likes", "CirclePosts", 4));

        row(list(a), 1).findViewById(R.id.linear_raise).performClick();
        waitUntil(() -> text(row(list(a), 1), R.id.tv_raiseNum).equals("1"));
        // A liked comment's count is drawn in the colour 0xFFFF5847.
        assertEquals(0xFFFF5847, ((TextView) row(list(a), 1).findViewById(R.id.tv_raiseNum)).getCurrentTextColor());
        assertTrue(has("likes", "Comment", cid));
    }

    @Test
    public void favouritePostAndFollowItsAuthor() {
        loginSeedUser();
        PostDetailAty a = open(4);
        CommentLayout bar = a.findViewById(R.id.cl_bottom);
        boolean fav = has("favorites", "CirclePosts", 4);
        // The bottom bar's favourite state must match the server before the tap toggles it.
        assertEquals(fav, bar.isCollection());
        bar.getIvCollection().performClick();
        waitUntil(() -> bar.isCollection() != fav);
        assertEquals(!fav, has("favorites", "CirclePosts", 4));

        // User 2 is taken as post 4's author, so the header's follow button acts on that user.
        boolean followed = has("follows", "User", 2);
        TextView follow = row(list(a), 0).findViewById(R.id.tv_isFollow);
        assertEquals(followed ? "已关注" : "+关注", follow.getText().toString());
        follow.performClick();
        waitUntil(() -> follow.getText().toString().equals(followed ? "+关注" : "已关注"));
        // The toast names the direction of the toggle that was made.
        assertEquals(followed ? "取消关注成功" : "关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(!followed, has("follows", "User", 2));
    }

    @Test
    public void commentWithTopicMentionEmojiSharedToCircle() {
        loginSeedUser();
        PostDetailAty a = open(5);
        // Post 5 shares another post, so its header shows the shared block with that post's text.
        assertEquals(View.VISIBLE, row(list(a), 0).findViewById(R.id.ll_post).getVisibility());
        assertTrue(text(row(list(a), 0), R.id.tv_post).contains("今晚这场赢得漂亮"));

        ((CommentLayout) a.findViewById(R.id.cl_bottom)).getTvComment().performClick();
        // Tapping the comment field opens the edit panel.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_edit).getVisibility());
        RichEditText et = a.findViewById(R.id.et);
        et.setText("好帖");
        a.findViewById(R.id.iv_topic).performClick();
        SelectTopicActivity pick = next(a, SelectTopicActivity.class);
        View topics = pick.findViewById(R.id.recycler_view);
        waitUntil(() -> row(topics, 0) != null);
        String topic = text(row(topics, 0), R.id.tv_topic);
        row(topics, 0).performClick();
        // getRealText is compared, and it must end with the picked topic appended to the typed
        // text.
        waitUntil(() -> et.getRealText().equals("好帖" + topic));

        a.findViewById(R.id.iv_to).performClick();
        MoreFollowMenAty men = next(a, MoreFollowMenAty.class);
        View users = men.findViewById(R.id.rv_moreFollowMen);
        waitUntil(() -> row(users, 1) != null);
        assertEquals("篮球老李", text(row(users, 1), R.id.tv_name));
        row(users, 1).performClick();
        // Picking a user appends a mention of that name followed by a space.
        waitUntil(() -> et.getRealText().endsWith("@篮球老李 "));

        a.findViewById(R.id.iv_emo).performClick();
        // Clicking the first cell of the emoji grid appends one emoji to the text.
        find(a.findViewById(R.id.rl_emo), GridView.class, v -> true).performItemClick(null, 0, 0);
        String content = "好帖" + topic + "@篮球老李 \uD83D\uDE00";
        assertEquals(content, et.getRealText());

        ((CheckBox) a.findViewById(R.id.cb_)).setChecked(true);
        a.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> row(list(a), 1) != null && content.equals(text(row(list(a), 1), R.id.tv_postContent)));
        assertEquals("发表评论成功", ShadowToast.getTextOfLatestToast());
        // A successful send closes the edit panel.
        assertEquals(View.GONE, a.findViewById(R.id.ll_edit).getVisibility());
        JSONObject shared = (JSONObject) server.posts().get(0);
        assertEquals(content, shared.getString("title"));
        assertEquals(5, shared.getIntValue("share_id"));
    }

    @Test
    public void loadMoreAppendsTheNextPageOfComments() {
        loginSeedUser();
        // Eleven top-level comments on post 3; the eleventh matching row in stored order is the
        // one the second page must bring.
        for (int i = 1; i <= 11; i++) comment(3, 0, "第" + i + "楼");
        JSONObject eleventh = (JSONObject) server.table("comments").stream().map(o -> (JSONObject) o)
                .filter(c -> c.getIntValue("target_id") == 3 && c.getIntValue("reply_id") == 0 && "CirclePosts".equals(c.getString("type"))).skip(10).findFirst().get();
        PostDetailAty a = open(3);
        // The first page fills rows 1 to 10, so it holds ten comments and row 11 is still empty.
        waitUntil(() -> row(list(a), 10) != null);
        assertNull(row(list(a), 11));
        String first = text(row(list(a), 1), R.id.tv_postContent);
        // a load-more cut off on the way asks for the same page again
        int toasts = ShadowToast.shownToastCount();
        // The load-more is cut off, and an extra toast shows the failure has been reported.
        failRequest(a::onLoadMore, () -> ShadowToast.shownToastCount() > toasts);
        // The retry asks for the same page, so the eleventh comment lands at row 11 and row 1 is
        // unchanged.
        a.onLoadMore();
        waitUntil(() -> row(list(a), 11) != null);
        assertEquals(eleventh.getString("content"), text(row(list(a), 11), R.id.tv_postContent));
        assertEquals(first, text(row(list(a), 1), R.id.tv_postContent));
    }

    @Test
    public void loggedOutActionsAskForLogin() {
        // Opened without logging in.
        PostDetailAty a = open(1);
        waitUntil(() -> row(list(a), 1) != null);
        View head = row(list(a), 0);
        View[] taps = {head.findViewById(R.id.rel_raise), head.findViewById(R.id.tv_isFollow),
                ((CommentLayout) a.findViewById(R.id.cl_bottom)).getIvCollection(), row(list(a), 1).findViewById(R.id.linear_raise), row(list(a), 1)};
        // Each protected tap must start LoginActivity, which nextStarted consumes before the next
        // tap.
        for (View v : taps) {
            v.performClick();
            nextStarted(a, LoginActivity.class);
        }
    }

    @Test
    public void postThatFailedToLoadIgnoresLikeFavouriteAndFollow() {
        loginSeedUser();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Id 999 is not on the server, so the load fails with the "post does not exist" toast.
        PostDetailAty.startPostDetail(host, "999");
        ActivityController<PostDetailAty> c = Robolectric.buildActivity(PostDetailAty.class, nextStarted(host, PostDetailAty.class)).setup();
        PostDetailAty a = c.get();
        waitUntil(() -> "帖子不存在".equals(ShadowToast.getTextOfLatestToast()));
        View head = row(list(a), 0);
        View[] taps = {head.findViewById(R.id.rel_raise), head.findViewById(R.id.iv_apprised), head.findViewById(R.id.tv_isFollow),
                head.findViewById(R.id.rl_user), ((CommentLayout) a.findViewById(R.id.cl_bottom)).getIvCollection()};
        for (View v : taps) v.performClick();
        idle();
        // None of the taps on the unloaded post started a screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        c.pause().stop().destroy(); // its refresh on a later comment would toast again
    }

    @Test
    public void ownPostHidesFollowRefusalIsToastedEmptyCommentSendsNothing() {
        loginSeedUser();
        PostDetailAty a = open(2);
        View head = row(list(a), 0);
        // The seed user's own post hides the follow button.
        assertEquals(View.GONE, head.findViewById(R.id.tv_isFollow).getVisibility());
        String likes = text(head, R.id.tv_apprise_num);
        boolean liked = has("likes", "CirclePosts", 2);
        // Flips the like state on the server behind the screen's back, so the screen's tap asks
        // for an action that is already done and the refusal is toasted.
        call(liked ? "like/cancel" : "like/save", "id", 2, "type", "CirclePosts");
        head.findViewById(R.id.rel_raise).performClick();
        waitUntil(() -> (liked ? "还没有赞过" : "已经赞过了").equals(ShadowToast.getTextOfLatestToast()));
        // A refused like leaves the shown count unchanged.
        assertEquals(likes, text(row(list(a), 0), R.id.tv_apprise_num));

        int comments = server.table("comments").size();
        ((CommentLayout) a.findViewById(R.id.cl_bottom)).getTvComment().performClick();
        // Saving empty text adds no comment row and keeps the edit panel open.
        a.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals(comments, server.table("comments").size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_edit).getVisibility());
    }
}
