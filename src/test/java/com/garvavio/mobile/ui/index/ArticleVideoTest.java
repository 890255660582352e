/*
 * Tests of the article and video detail screens against the test server. Each test opens a detail
 * by the "id" extra and waits for its title to load. Logged in, like and favourite taps must raise
 * the count and add "likes" and "favorites" records. The article test also writes a comment
 * through `CommentActivity` and feeds its result back so the comments reload. It then rebinds a
 * comment row to a comment with no user. The video test checks the player URL, liking and replying
 * to a comment, and switching to a related video. The last test covers logged-out taps and a
 * detail that cannot be shown.
 */
package com.garvavio.mobile.ui.index;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.CommentAdapter;
import app.resources2.ViewIds;
import app.ui.recycler.RecyclerViewHolder;

import cn.jzvd.JzvdStd;

import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ServerTestBase;
import com.garvavio.mobile.bean.Comment;
import com.garvavio.mobile.ui.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class ArticleVideoTest extends ServerTestBase {

    @Test
    public void articleLoadsThenLikeFavouriteAndCommentReachTheServer() {
        loginSeedUser();
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, new Intent().putExtra("id", "3")).setup().get();
        waitUntil(() -> "库里三分纪录再提升".equals(text(article, R.id.tv_title)));
        assertEquals(View.VISIBLE, article.findViewById(R.id.ll_not_comment).getVisibility());
        // The starting count is read rather than fixed, so the check depends only on one tap
        // adding exactly one.
        int likes = Integer.parseInt(text(article, R.id.tv_apprise_num));

        article.findViewById(R.id.iv_apprise).performClick();
        waitUntil(() -> Integer.parseInt(text(article, R.id.tv_apprise_num)) == likes + 1);
        assertTrue(has("likes", "Article", 3));
        article.findViewById(R.id.iv_collection).performClick();
        waitUntil(() -> has("favorites", "Article", 3));

        article.findViewById(R.id.tv_comment).performClick();
        // Robolectric only records started activities, so the compose intent is taken from the
        // shadow and launched by hand. It carries type "Article".
        Intent compose = shadowOf(article).getNextStartedActivity();
        assertEquals("Article", compose.getStringExtra("type"));
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, compose).setup().get();
        ((EditText) comment.findViewById(R.id.et)).setText("库里太准了");
        // The title bar's right button sends the comment. The screen finishes once the send
        // succeeds, and only then is the success toast checked.
        comment.findViewById(ViewIds.title_bar_right).performClick();
        waitUntil(comment::isFinishing);
        assertEquals("发表评论成功", ShadowToast.getTextOfLatestToast());
        // Returning `RESULT_OK` for the compose request is what makes the article reload its
        // comments. Without it, the empty-comments view would stay visible.
        shadowOf(article).receiveResult(compose, Activity.RESULT_OK, null);
        waitUntil(() -> article.findViewById(R.id.ll_not_comment).getVisibility() == View.GONE);
        assertEquals("1", text(article, R.id.tv_comment_num));

        // a row rebound to a comment without a user keeps neither the name nor the profile tap
        CommentAdapter adapter = (CommentAdapter) ((RecyclerView) article.findViewById(R.id.recycler_view)).getAdapter();
        // The view type is taken at position `getHeaderCount()`, so the holder is built as a
        // comment row and not as a header.
        RecyclerViewHolder holder = adapter.onCreateViewHolder(article.findViewById(R.id.recycler_view), adapter.getItemViewType(adapter.getHeaderCount()));
        adapter.convert(holder, 0, adapter.getItem(0));
        assertEquals(server.user("13800000001").getString("nickname"), text(holder.itemView, R.id.tv_name));
        adapter.convert(holder, 0, new Comment());
        assertEquals("", text(holder.itemView, R.id.tv_name));
        while (shadowOf(article).getNextStartedActivity() != null) ;
        holder.itemView.findViewById(R.id.iv_head).performClick();
        assertNull(shadowOf(article).getNextStartedActivity());
    }

    @Test
    public void videoPlaysItsPathAndLikesFavouritesAndRelatedVideosWork() {
        loginSeedUser();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("id", "1")).setup().get();
        waitUntil(() -> "湖人vs勇士 全场集锦".equals(text(video, R.id.tv_title)));
        JzvdStd player = video.findViewById(R.id.video_view);
        // The player's source is the server base URL followed by "media/video1.mp4".
        assertEquals(server.baseUrl() + "media/video1.mp4", player.jzDataSource.getCurrentUrl().toString());
        int likes = Integer.parseInt(text(video, R.id.tv_apprise_num));

        video.findViewById(R.id.iv_apprise).performClick();
        waitUntil(() -> Integer.parseInt(text(video, R.id.tv_apprise_num)) == likes + 1);
        assertTrue(has("likes", "Video", 1));
        video.findViewById(R.id.iv_collection).performClick();
        waitUntil(() -> has("favorites", "Video", 1));

        RecyclerView list = laidOut(video.findViewById(R.id.recycler_view));
        // Row 1 holds comment 3. Liking it records a like on Comment 3, and tapping its text
        // starts a reply with replyId "3".
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.ll_apprise).performClick();
        waitUntil(() -> has("likes", "Comment", 3));

        row.findViewById(R.id.tv_content).performClick();
        Intent compose = shadowOf(video).getNextStartedActivity();
        assertEquals("Video", compose.getStringExtra("type"));
        assertEquals("3", compose.getStringExtra("replyId"));

        LinearLayout related = video.findViewById(R.id.ll_video_item_container);
        assertEquals(2, related.getChildCount());
        // Tapping the first related video reloads the same screen: the title changes and the
        // player switches to video3.mp4.
        related.getChildAt(0).performClick();
        waitUntil(() -> !"湖人vs勇士 全场集锦".equals(text(video, R.id.tv_title)));
        assertEquals(server.baseUrl() + "media/video3.mp4", player.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void loggedOutTapsGoToLoginAndAFailedOrMissingDetailClosesTheScreen() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("id", "2")).setup().get();
        waitUntil(() -> "中超第9轮进球集锦".equals(text(video, R.id.tv_title)));
        // Logged out, the like, favourite and comment taps each start `LoginActivity`, and no like
        // is written.
        for (int id : new int[]{R.id.iv_apprise, R.id.iv_collection, R.id.tv_comment}) {
            video.findViewById(id).performClick();
            nextStarted(video, LoginActivity.class);
        }
        assertFalse(has("likes", "Video", 2));

        VideoActivity missing = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("id", "999")).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog); // the loading dialog shows before the reply
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(missing::isFinishing);
        // An `ArticleActivity` started with no id is already finishing after setup.
        assertTrue(Robolectric.buildActivity(ArticleActivity.class).setup().get().isFinishing());
    }
}
