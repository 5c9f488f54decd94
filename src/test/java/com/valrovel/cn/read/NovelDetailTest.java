/*
 * Covers NovelDetailActivity as a visitor against the local ApiServer. open() launches the detail
 * page for an article id, and each test waits for the asynchronous detail, catalogue, preview or
 * shelf reply before checking views, cached data and started activities. Loaded data is cached
 * through ReadUtils and SaveHelper, and the tests read it back to check chapter keys, chapter
 * names, reading position and shelf flag. The shelf test also builds MainActivity to see its
 * BookShelfFragment pick up the added book.
 */
package com.valrovel.cn.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.MainActivity;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.cn.read.util.bookPageUtil.ReadInfo;
import com.valrovel.cn.ui.fragment.BookShelfFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NovelDetailTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.visitor();
    }

    /**
     * Static and package-private so other tests in this package can open a detail page; setup()
     * takes it to resumed.
     */
    static NovelDetailActivity open(int articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelDetailActivity.class)
                .putExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, articleId);
        return Robolectric.buildActivity(NovelDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheBookWithItsCatalogueAndAChapterOpensTheReader() {
        // Blanks the stored bottom ad height so the 63 read later must come from this load.
        SpUtils.putString(AppConstants.BOTTOM_AD_HEIGHT_KEY, "");
        NovelDetailActivity detail = open(1003);
        TextView title = detail.findViewById(R.id.detail_title);
        assertTrue(TestSupport.waitFor(() -> "星河吞灯".equals(title.getText().toString())));
        assertEquals("北冥鱼", ((TextView) detail.findViewById(R.id.detail_auther)).getText().toString());
        assertEquals("63", SpUtils.getString2(AppConstants.BOTTOM_AD_HEIGHT_KEY, ""));
        detail.findViewById(R.id.detail_read).performClick();
        // -1 differs from the default of 0, so the extra was really passed as -1.
        assertEquals(-1, shadowOf(detail).getNextStartedActivity().getIntExtra(ReadingActivity.EXTRA_CAPTURE_POSITION, 0));

        RecyclerView index = detail.findViewById(R.id.index_contents_recycle_view);
        // Book 1003 has three chapters, so three index rows appear once the catalogue has loaded.
        assertTrue(TestSupport.waitFor(() -> index.getChildCount() == 3));
        List<Integer> keys = ReadUtils.getKeyList(detail, 1003);
        // Keys are cached in chapter order, 100301 to 100303.
        assertEquals(List.of(100301, 100302, 100303), keys);
        assertEquals(ReadUtils.getCaptures(detail, 1003).get(100302),
                ((TextView) index.getChildAt(1).findViewById(R.id.tv_capture)).getText().toString());

        // The second row, index 1, opens the reader at position 1 and also saves captureIndex 1 as
        // the reading position.
        index.getChildAt(1).performClick();
        Intent reader = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReadingActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1, reader.getIntExtra(ReadingActivity.EXTRA_CAPTURE_POSITION, -1));
        assertEquals(1, ((ReadInfo) SaveHelper.getObject(detail, "1003BookPageFactory_draw_info")).captureIndex);
    }

    @Test
    public void quickReadShowsTheDecryptedFirstChapter() {
        NovelDetailActivity detail = open(1003);
        assertTrue(TestSupport.waitFor(() -> {
            // Looked up on every poll, since the preview view may be absent until the first
            // chapter has loaded.
            TextView preview = detail.findViewById(R.id.quick_read_tv);
            return preview != null && preview.getText().length() > 0;
        }));
        detail.findViewById(R.id.btn_quick_read).performClick();
        String text = ((TextView) detail.findViewById(R.id.quick_read_tv_full)).getText().toString();
        // The text is the failure message, so a wrong decryption shows what was read.
        assertTrue(text, text.startsWith("镇上的杂货铺关门那天"));
        // Recommendations under the intro.
        RecyclerView recommended = detail.findViewById(R.id.rv);
        assertTrue(TestSupport.waitFor(() -> recommended.getAdapter().getItemCount() > 0));
    }

    @Test
    public void aBookAddedToTheShelfIsListedOnTheBookshelf() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment shelfTab = null;
        // The loop keeps the last BookShelfFragment among the main activity's fragments.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            shelfTab = f instanceof BookShelfFragment ? f : shelfTab;
        }
        RecyclerView shelfRows = shelfTab.getView().findViewById(R.id.recycle_view);

        NovelDetailActivity detail = open(1006);
        TextView shelf = detail.findViewById(R.id.detail_add_bookshelf_tv);
        assertTrue(TestSupport.waitFor(() -> "老街烧烤摊".equals(((TextView) detail.findViewById(R.id.detail_title)).getText().toString())));
        TestSupport.allowNextToast();
        detail.findViewById(R.id.ll_add_bookshelf).performClick();
        assertTrue(TestSupport.waitFor(() -> "已入书架".equals(shelf.getText().toString())));
        assertEquals("已成功加入书架", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ReadUtils.getDetail(detail, 1006).getInShelf());
        // The shelf tab reloads on BookShelfEvent and now holds the book.
        assertTrue(TestSupport.waitFor(() -> shelfRows.getAdapter().getItemCount() == 1));
        // Taken to destroyed so that MainActivity does not stay started for later tests.
        main.pause().stop().destroy();
    }

    @Test
    public void aShelfAddTheStandInRefusesLeavesTheBookOffTheShelf() {
        NovelDetailActivity detail = open(1006);
        TextView shelf = detail.findViewById(R.id.detail_add_bookshelf_tv);
        assertTrue(TestSupport.waitFor(() -> "老街烧烤摊".equals(((TextView) detail.findViewById(R.id.detail_title)).getText().toString())));
        String offShelf = shelf.getText().toString();
        // a visitor token that the stand-in no longer knows
        SpUtils.putString(AppConstants.VISITOR_TOKEN_KEY, "forgotten");
        TestSupport.allowNextToast();
        detail.findViewById(R.id.ll_add_bookshelf).performClick();
        // A refusal leaves no state to wait on, so the test just runs the main looper for two
        // seconds and ignores waitFor's result.
        long answered = System.currentTimeMillis() + 2000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > answered);
        assertEquals(offShelf, shelf.getText().toString());
        // The throttle was cleared before the click, so a success toast would have shown; it must
        // not be the latest one.
        assertNotEquals("已成功加入书架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownBookClosesThePage() {
        NovelDetailActivity detail = open(99999);
        // 99999 is a book the server does not know; the wait allows for the failing reply before
        // the page finishes itself.
        assertTrue(TestSupport.waitFor(detail::isFinishing));
    }
}
