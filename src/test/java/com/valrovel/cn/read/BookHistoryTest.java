/*
 * Exercises BookHistoryActivity against reading records held by the local ApiServer. setUp signs
 * in as a visitor, records two chapters through the add-chapter endpoint, opens the history and
 * waits until both rows are laid out. row() finds a laid-out row by its title. The tests then use
 * the select-and-delete flow, the per-row shelf button and the row click that opens
 * ReadingActivity, and check the results on screen and through fresh GETs to the server.
 */
package com.valrovel.cn.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrovel.baseutils.ApiUrls;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookHistoryTest {

    private BookHistoryActivity history;
    private RecyclerView rows;

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.visitor();
        // Chapters 100202 and 100401 belong to books 1002 and 1004, the articleId values the
        // delete test later looks for in the reading record.
        StandInClient.post(ApiUrls.ADD_CHAPTER_URL, "{\"chapterId\":\"100202\"}");
        StandInClient.post(ApiUrls.ADD_CHAPTER_URL, "{\"chapterId\":\"100401\"}");
        history = Robolectric.buildActivity(BookHistoryActivity.class).setup().get();
        rows = history.findViewById(R.id.recycle_view);
        // Rows are filled only after the asynchronous reply, so the count is polled; asserting
        // right after setup would see zero.
        assertTrue(TestSupport.waitFor(() -> rows.getChildCount() == 2));
    }

    /**
     * Only rows currently attached to the RecyclerView are searched; an unknown title fails the
     * test with an AssertionError naming it.
     */
    private View row(String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (title.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void selectedRowsAreDeleted() {
        assertEquals("读至:第二章 会说话的稻子", ((TextView) row("灵田万亩").findViewById(R.id.tv_capture)).getText().toString());
        history.findViewById(R.id.tv_right).performClick();
        row("灵田万亩").findViewById(R.id.tv_select).performClick();
        TextView delete = history.findViewById(R.id.tv_del);
        // Selecting one row makes the delete label show the selected count, 1.
        assertEquals("删除(1)", delete.getText().toString());
        delete.performClick();
        assertTrue(TestSupport.waitFor(() -> rows.getChildCount() == 1));
        assertEquals("小巷修表匠", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The server is queried directly to show that the delete reached it and did not only
        // change the adapter.
        String left = StandInClient.get(ApiUrls.READING_RECORD_BASE_URL + "?pageNum=1&pageSize=10").toString();
        assertTrue(left.contains("\"articleId\":1004") && !left.contains("\"articleId\":1002"));
    }

    @Test
    public void aRowAddsItsBookToTheShelfAndOpensTheReader() {
        row("小巷修表匠").findViewById(R.id.tv_book_shelf).performClick();
        // Asserted right after the click with no wait, so the row switches to its go-to-read
        // control before any server reply; the shelf itself is then polled on the server.
        assertEquals(View.VISIBLE, row("小巷修表匠").findViewById(R.id.tv_go_to_read).getVisibility());
        assertTrue(TestSupport.waitFor(() -> StandInClient.get(ApiUrls.SHELF_BASE_URL + "?pageNum=1&pageSize=10")
                .getAsJsonArray("list").size() == 1));

        // ll_item is the row's body; clicking it starts ReadingActivity with this title's book id,
        // 1002.
        row("灵田万亩").findViewById(R.id.ll_item).performClick();
        assertTrue(TestSupport.waitFor(() -> shadowOf(history).peekNextStartedActivity() != null));
        Intent reader = shadowOf(history).getNextStartedActivity();
        assertEquals(ReadingActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1002, reader.getIntExtra(ReadingActivity.EXTRA_BOOK_ID, 0));
    }
}
