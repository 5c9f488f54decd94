/*
 * Drives CommentActivity as a signed-in account against comments stored on the local ApiServer.
 * The test posts a uniquely suffixed comment on book 1008, chapter 100802, and waits until it is
 * the first row. It then taps the like control twice and confirms each toggle both on the row's
 * icon and in the server's newest comment. newest() reads page 1 of the book's comments and takes
 * the first entry, so it relies on the server listing the newest comment first.
 */
package com.valrovel.cn.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.account();
    }

    private static JsonObject newest() {
        return StandInClient.get(ApiUrls.COMMENT_BASE_URL + "?articleId=1008&pageNum=1&pageSize=10")
                .getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void aPostedCommentIsListedAndItsLikeToggles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra(CommentActivity.BOOK_ID, 1008).putExtra(CommentActivity.CAPTURE_ID, 100802);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        // The nanoTime suffix keeps the text unique across tests against the same server, so the
        // match below can only be this post.
        String text = "算法这一章写得妙 " + System.nanoTime();
        ((EditText) comments.findViewById(R.id.edit_text_comment)).setText(text);
        comments.findViewById(R.id.image_send_comment).performClick();

        RecyclerView list = comments.findViewById(R.id.comment_recycle_view);
        // Both a row and matching text are required, because the list may first show older
        // comments before the refreshed list arrives.
        assertTrue(TestSupport.waitFor(() -> list.getChildCount() > 0
                && text.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString())));
        assertEquals("", ((EditText) comments.findViewById(R.id.edit_text_comment)).getText().toString());
        // The server stored the chapter id passed in the intent extra, 100802.
        assertEquals(100802, newest().get("chapterId").getAsInt());

        View row = list.getChildAt(0);
        row.findViewById(R.id.tv_zan).performClick();
        // The icon's selected state is checked without waiting, so it flips on tap before the
        // server answers; the server's isLikes value is polled instead.
        assertTrue(row.findViewById(R.id.iv_zan).isSelected());
        assertTrue(TestSupport.waitFor(() -> newest().get("isLikes").getAsInt() == 1));
        row.findViewById(R.id.tv_zan).performClick();
        assertTrue(TestSupport.waitFor(() -> newest().get("isLikes").getAsInt() == 0));
        assertTrue(!row.findViewById(R.id.iv_zan).isSelected());
    }
}
