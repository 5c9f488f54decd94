/*
 * Tests the bookshelf tab of the main screen for a visitor whose server shelf holds books 1004 and
 * 1009 before MainActivity is built. setUp finds the BookShelfFragment's view and its list.
 * showsBooks polls until the adapter count matches and rows are laid out only when that count is
 * positive. The tests cover list and grid display with navigation, a reload on BookShelfEvent, and
 * the login and logout events that move books between the visitor shelf and the account shelf.
 * tearDown destroys the activity.
 */
package com.valrovel.cn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovel.baseutils.ApiUrls;
import com.valrovel.cn.MainActivity;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.adapter.JxListAdapter;
import com.valrovel.cn.bean.LoginStateChangeEvent;
import com.valrovel.cn.bean.LoginSuccessEvent;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.read.ShelfManagerActivity;
import com.valrovel.cn.read.model.BookShelfEvent;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BookShelfFragmentTest {

    private ActivityController<MainActivity> controller;
    private View shelf;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.startServer();
        UserManager.saveToken("");
        StandInClient.visitor();
        // The books are added before the activity is built, so the shelf's first load already sees
        // them.
        addToShelf(1004);
        addToShelf(1009);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // get() throws when no BookShelfFragment is attached, which fails setup at once.
        shelf = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookShelfFragment).findFirst().get().getView();
        list = shelf.findViewById(R.id.recycle_view);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private static void addToShelf(int articleId) {
        StandInClient.post(ApiUrls.SHELF_ADD_URL, "{\"articleId\":\"" + articleId + "\"}");
    }

    /**
     * Both sides must agree. For count 2 the adapter holds two items and at least one row is laid
     * out. For count 0 the adapter is empty and no rows remain.
     */
    private boolean showsBooks(int count) {
        return TestSupport.waitFor(() -> list.getAdapter().getItemCount() == count
                && (list.getChildCount() > 0) == (count > 0));
    }

    @Test
    public void theShelfListsTheVisitorsBooksInListOrGrid() {
        assertTrue(showsBooks(2));
        assertEquals("共2本", ((TextView) shelf.findViewById(R.id.tv_book_total)).getText().toString());
        assertTrue(TestSupport.waitFor(() -> ((TextView) shelf.findViewById(R.id.tv_read_time)).getText().toString().matches("今日阅读：\\d+分钟")));
        // The shelf copy read through ReadUtils also holds both books, not only the adapter.
        assertEquals(2, ReadUtils.getBookShelf(controller.get()).getData().getList().size());

        // With books on the shelf the recommendations step aside.
        assertEquals(View.GONE, shelf.findViewById(R.id.recycle_view_block).getVisibility());

        // Linear rows tell the status; the grid shows read/total chapters.
        assertEquals("还未开始读", ((TextView) list.getChildAt(0).findViewById(R.id.tv_capture)).getText().toString());
        // iv_control switches the list to a grid layout manager, which then needs a new layout
        // pass before it has children.
        shelf.findViewById(R.id.iv_control).performClick();
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(TestSupport.waitFor(() -> list.getChildCount() > 0));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NovelDetailActivity.class.getName(), detail.getComponent().getClassName());
        int first = detail.getIntExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, 0);
        // The shelf order isn't fixed by the test, so the first cell may be either seeded book.
        assertTrue(first == 1004 || first == 1009);

        shelf.findViewById(R.id.iv_manager).performClick();
        Intent manager = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ShelfManagerActivity.class.getName(), manager.getComponent().getClassName());
        // Opening the manager from the grid passes LAYOUT_TYPE false. The default of true makes
        // the assertion fail if the extra is missing.
        assertFalse(manager.getBooleanExtra(ShelfManagerActivity.LAYOUT_TYPE, true));
    }

    @Test
    public void aShelfChangeElsewhereReloadsTheList() {
        assertTrue(showsBooks(2));
        // This book is added straight on the server; only the posted event makes the fragment
        // reload and show it.
        addToShelf(1012);
        EventBus.getDefault().post(new BookShelfEvent());
        assertTrue(showsBooks(3));
        assertEquals("共3本", ((TextView) shelf.findViewById(R.id.tv_book_total)).getText().toString());
    }

    @Test
    public void signingInMovesTheVisitorsBooksToTheAccountAndSigningOutShowsTheEmptyVisitorShelf() {
        assertTrue(showsBooks(2));
        // After switching to the account, the account holds 1012 alone until LoginSuccessEvent
        // merges in the visitor's two books.
        StandInClient.account();
        addToShelf(1012);
        EventBus.getDefault().post(new LoginSuccessEvent());
        // The account now holds its own book and the two the visitor had.
        assertTrue(showsBooks(3));
        // One page of size 10 is enough to count all three books on the server.
        assertEquals(3, StandInClient.get(ApiUrls.SHELF_BASE_URL + "?pageNum=1&pageSize=10").getAsJsonArray("list").size());

        // The token is cleared before the event, so the reload runs as the visitor, whose shelf
        // was emptied by the merge.
        UserManager.saveToken("");
        EventBus.getDefault().post(new LoginStateChangeEvent());
        assertTrue(showsBooks(0));
        // The emptied visitor shelf shows what the stand-in recommends instead.
        assertEquals(View.VISIBLE, shelf.findViewById(R.id.recycle_view_block).getVisibility());
        JxListAdapter block = (JxListAdapter) ((RecyclerView) shelf.findViewById(R.id.recycle_view_block)).getAdapter();
        assertTrue(TestSupport.waitFor(() -> block.getItemCount() == 1));
        // The recommendation block loads separately, so the test waits for its single item before
        // reading the title.
        assertEquals("为你推荐", block.getItem(0).getTitle());
    }
}
