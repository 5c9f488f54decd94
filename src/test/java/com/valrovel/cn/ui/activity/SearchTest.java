/*
 * Searches from SearchActivity and checks the results screen: an author's name finds that author's
 * one book and its row opens the detail page, while an unmatched word shows the no-data view. The
 * search helper also checks that the keyword is kept as search history and that hot searches load
 * before it hands over the results screen.
 */
package com.valrovel.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.adapter.JxListAdapter;
import com.valrovel.cn.adapter.SearchDetailAdapter;
import com.valrovel.cn.read.NovelDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.visitor();
        // History is cleared before each test, so after one search the stored value is exactly the
        // typed keyword, as search() asserts.
        SpUtils.putString(AppConstants.SEARCH_KEYWORD_LIST_KEY, "");
    }

    /**
     * Types the keyword, taps search and builds the results screen from the intent the entry
     * screen started.
     */
    private SearchDetailActivity search(String keyword) {
        SearchActivity entry = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) entry.findViewById(R.id.et_search)).setText(keyword);
        entry.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(SearchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(keyword, SpUtils.getString2(AppConstants.SEARCH_KEYWORD_LIST_KEY, ""));
        RecyclerView hot = entry.findViewById(R.id.rv_hot);
        // Hot searches must load on the entry screen, so a failure there fails every search test.
        assertTrue(TestSupport.waitFor(() -> ((JxListAdapter) hot.getAdapter()).getItemCount() > 0));
        return Robolectric.buildActivity(SearchDetailActivity.class, next).setup().get();
    }

    @Test
    public void anAuthorsNameListsTheirBooksAndARowOpensTheBook() {
        SearchDetailActivity results = search("林末班");
        RecyclerView rv = results.findViewById(R.id.rv);
        SearchDetailAdapter adapter = (SearchDetailAdapter) rv.getAdapter();
        // Both the adapter data and a laid-out row are awaited, since the click below needs a
        // child view.
        assertTrue(TestSupport.waitFor(() -> adapter.getItemCount() > 0 && rv.getChildCount() > 0));
        assertEquals(1, adapter.getItemCount());
        assertEquals("夜班地铁", adapter.getItem(0).getArticleName());
        assertEquals("林末班", adapter.getItem(0).getAuthor());

        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(NovelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the book's id, 1005, as the detail page's article id extra.
        assertEquals(1005, detail.getIntExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, 0));
    }

    @Test
    public void anUnknownWordShowsTheNoDataView() {
        SearchDetailActivity results = search("无此书名");
        View noData = results.findViewById(R.id.ll_no_data);
        // The no-data view appears only after the response, so it is awaited; the list is then
        // expected hidden.
        assertTrue(TestSupport.waitFor(() -> noData.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, results.findViewById(R.id.rv).getVisibility());
    }
}
