/*
 * Exercises posting comments on videos and articles through the compose screen. Each test logs in
 * a fresh user, opens a content screen or the compose activity directly, sends text, and then
 * checks both the server's comments table and the refreshed screen. The count helper reads
 * matching rows by type and target id. The send helper replays the intent the opener started for a
 * result, posts through the title bar's right button, and hands RESULT_OK back to the opener so
 * that it reloads. Each test reads the count before sending, so its expected value is the earlier
 * count plus one.
 */
package com.garvavio.mobile.ui.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvavio.mobile.NEW007.R;
import com.garvavio.mobile.ui.activity.ArticleActivity;
import com.garvavio.mobile.ui.activity.CommentActivity;
import com.garvavio.mobile.ui.activity.VideoActivity;
import com.melnozo.widget.CustomTitlebar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class CommentTest extends PeopleTestBase {

    /**
     * Type and target_id are both compared as strings, so a numeric target must be passed as its
     * decimal text, for example "3".
     */
    static long comments(String type, String id) {
        return server.table("comments").stream().map(o -> (JSONObject) o)
                .filter(c -> type.equals(c.getString("type")) && id.equals(c.getString("target_id"))).count();
    }

    /** Sends the text from the compose screen started by the opener; returns the screen after it closed. */
    static CommentActivity send(Activity opener, ShadowActivity.IntentForResult started, String title, String content) {
        // Built from the exact intent the opener started, so the compose screen receives the
        // opener's extras unchanged.
        CommentActivity compose = Robolectric.buildActivity(CommentActivity.class, started.intent).setup().get();
        View send = compose.findViewById(R.id.title_bar_right);
        // The title bar's title tells a fresh comment from a reply; callers pass the title they
        // expect for their case.
        assertEquals(title, ((CustomTitlebar) send.getParent()).getTitleView().getText().toString());
        // This first tap comes before any text is entered; only the callers' row counts check what
        // it did.
        send.performClick();
        ((EditText) compose.findViewById(R.id.et)).setText(content);
        assertEquals("发表评论成功", clickForToast(send));
        assertTrue(compose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(compose).getResultCode());
        // Feeds the result into the opener's result handling, since the compose screen was built
        // on its own and nothing else delivers it; the opener's reload depends on this.
        shadowOf(opener).receiveResult(started.intent, Activity.RESULT_OK, null);
        return compose;
    }

    @Test
    public void commentOnAVideoAndTheVideoReloads() {
        newUser("评论员");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("id", "3")).setup().get();
        RecyclerView rv = video.findViewById(R.id.recycler_view);
        // Waits until row 0 is bound with the video's title, so the count and row indexes below
        // refer to a loaded screen.
        waitUntil(() -> rv.getAdapter().getItemCount() > 0 && row(rv, 0).findViewById(R.id.tv_title) != null
                && text(row(rv, 0), R.id.tv_title).equals("本周十佳球"));
        long before = comments("Video", "3");

        video.findViewById(R.id.tv_comment).performClick();
        // The comment button is expected to start the compose screen for a result; send replays
        // this intent.
        ShadowActivity.IntentForResult started = shadowOf(video).getNextStartedActivityForResult();
        send(video, started, "评论", "好球！");
        // the empty tap sent nothing: one comment more
        assertEquals(before + 1, comments("Video", "3"));
        // The shown count follows the server count, for example 4 stored comments before the send
        // gives "5".
        waitUntil(() -> text(video.getWindow().getDecorView(), R.id.tv_comment_num).equals(String.valueOf(before + 1)));
        // The new comment sits at row 1, right under the header at row 0, ahead of any older
        // comments.
        assertEquals("好球！", text(row(rv, 1), R.id.tv_content));
    }

    @Test
    public void keyboardSendKeyPostsTheComment() {
        newUser("键盘党");
        // Supplies the extras a content screen would pass: the target id, the type, and reply id 0
        // for a top-level comment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("id", "3").putExtra("type", "Video").putExtra("replyId", "0");
        CommentActivity compose = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        EditText et = compose.findViewById(R.id.et);
        et.setText("键盘发送");
        EditorInfo keyboard = new EditorInfo();
        // Filling an EditorInfo as a keyboard would reveals the input type and IME action the
        // field declares.
        et.onCreateInputConnection(keyboard);
        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
        long before = comments("Video", "3");
        // Masking imeOptions with IME_MASK_ACTION gives the action the keyboard's send key
        // reports, so this presses that key instead of the title bar button.
        et.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        waitUntil(compose::isFinishing);
        assertEquals(before + 1, comments("Video", "3"));
    }

    @Test
    public void replyToAnArticleCommentAndBareStartCloses() {
        newUser("回帖人");
        // Seeds a top-level comment on article 2 through the API; its returned id is what the
        // reply intent must carry.
        String first = JSONObject.parseObject(call("comment/save", "id", 2, "type", "Article", "content", "首评", "reply_id", 0)).getString("id");
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, new Intent().putExtra("id", "2")).setup().get();
        RecyclerView rv = article.findViewById(R.id.recycler_view);
        waitUntil(() -> rv.getAdapter().getItemCount() > 1);
        // Row 0 is the article header, so the scan for the seeded comment starts at row 1.
        int position = 1;
        while (!text(row(rv, position), R.id.tv_content).equals("首评")) position++;
        row(rv, position).findViewById(R.id.tv_content).performClick();
        ShadowActivity.IntentForResult started = shadowOf(article).getNextStartedActivityForResult();
        // Tapping a comment's text starts a reply whose replyId extra is that comment's id.
        assertEquals(first, started.intent.getStringExtra("replyId"));
        long before = comments("Article", "2");
        send(article, started, "回复", "说得对");
        assertTrue(server.table("comments").stream().map(o -> (JSONObject) o)
                .anyMatch(c -> first.equals(c.getString("reply_id")) && "说得对".equals(c.getString("content"))));
        // The article's count includes replies, so one reply raises it by one.
        waitUntil(() -> text(article.getWindow().getDecorView(), R.id.tv_comment_num).equals(String.valueOf(before + 1)));

        // A compose screen started with no extras finishes at once.
        assertTrue(Robolectric.buildActivity(CommentActivity.class).setup().get().isFinishing());
    }
}
