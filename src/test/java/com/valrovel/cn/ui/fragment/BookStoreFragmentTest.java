/*
 * Tests the store tab of the main screen. openStore stores a login-day count and a saved tab
 * position, builds MainActivity, taps the store tab and drains the main looper, then finds
 * BookStoreFragment and its ViewPager. page finds a child page fragment by class, blocks waits
 * until a channel's list has items, and pullUp scrolls to the end and drags upward to ask for
 * more. The login-day count decides the page set: one day gives five pages opening on the newcomer
 * page, three days gives four. Every test calls openStore, and tearDown relies on the controller
 * it sets.
 */
package com.valrovel.cn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.MainActivity;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.adapter.FlListAdapter;
import com.valrovel.cn.adapter.JxListAdapter;
import com.valrovel.cn.adapter.ViewPagerAdapter;
import com.valrovel.cn.bean.JxListBean;
import com.valrovel.cn.bean.NewerListBean;
import com.valrovel.cn.util.UserManager;
import com.valrovel.myokhttp.HttpResponse;
import com.valrovel.myokhttp.RequestBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BookStoreFragmentTest {

    private ActivityController<MainActivity> controller;
    private BookStoreFragment store;
    private ViewPager pages;

    @Before
    public void setUp() {
        TestSupport.startServer();
        UserManager.saveToken("");
        StandInClient.visitor();
        // Stores a female gender preference before any store page is built.
        SpUtils.putString(AppConstants.PREFERENCE_GENDER_KEY, "female");
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void openStore(int loginDays) {
        SpUtils.putInt(AppConstants.LOGIN_DAYS_KEY, loginDays);
        SpUtils.putInt(AppConstants.CURRENT_TAB_POSITION_KEY, 2);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.ll2).performClick();
        // Idling the main looper lets the tab switch's fragment transaction commit before the
        // fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        store = (BookStoreFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BookStoreFragment).findFirst().get();
        pages = store.getView().findViewById(R.id.vp);
    }

    private <T extends Fragment> T page(Class<T> type) {
        // Only child fragments already created by the store's pager are found; get() throws if the
        // page isn't there.
        return store.getChildFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private JxListAdapter blocks(Fragment channel) {
        JxListAdapter adapter = (JxListAdapter) ((RecyclerView) channel.getView().findViewById(R.id.rv)).getAdapter();
        // The wait guarantees at least one block, so callers can read item 0 or the last item
        // directly.
        assertTrue(TestSupport.waitFor(() -> adapter.getItemCount() > 0));
        return adapter;
    }

    /** Scrolls the page's content to its end and pulls it further up, where more is asked for. */
    private static void pullUp(Fragment page) {
        // Expects srf's first child to be a scroll container whose first child holds all the
        // content. Scrolling by that content's height reaches the end.
        ViewGroup srf = page.getView().findViewById(R.id.srf);
        ViewGroup scroller = (ViewGroup) srf.getChildAt(0);
        scroller.scrollTo(0, scroller.getChildAt(0).getHeight());
        // Dragging from 90% of the height up to the top is the pull-up gesture that asks for the
        // next page.
        TestSupport.drag(srf, srf.getHeight() * 0.9f, 0);
    }

    @Test
    public void aNewReaderStartsOnTheNewcomerPageAndEveryChannelShowsBooks() {
        openStore(1);
        // With one login day there are five pages, and the store opens on index 1, the newcomer
        // page.
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        assertTrue(((ViewPagerAdapter) pages.getAdapter()).getItem(1) instanceof NewerFragment);

        ViewPager rankings = page(NewerFragment.class).getView().findViewById(R.id.vp);
        // The rankings pager inside the newcomer page fills asynchronously, hence the wait for a
        // non-empty adapter.
        assertTrue(TestSupport.waitFor(() -> rankings.getAdapter() != null && rankings.getAdapter().getCount() > 0));

        assertEquals("主编力荐", blocks(page(JxFragment.class)).getItem(0).getTitle());
        assertFalse(blocks(page(MaleFragment.class)).getItem(0).getArticleList().isEmpty());
        assertFalse(blocks(page(FemaleFragment.class)).getItem(0).getArticleList().isEmpty());

        // The featured page's first card (分类书库) switches the store to the category page.
        page(JxFragment.class).getView().findViewById(R.id.fl_fl).performClick();
        // The category card moves the store pager to index 0.
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void aNewcomerBannerWithoutAColourStillShowsOnWhite() {
        openStore(1);
        NewerFragment newer = page(NewerFragment.class);
        ViewPager rankings = newer.getView().findViewById(R.id.vp);
        assertTrue(TestSupport.waitFor(() -> rankings.getAdapter() != null));
        // the stand-in's own newcomer page, its banner now a cover with its colour left empty
        JsonObject data = StandInClient.post(ApiUrls.NEWCOMER_BLOCK_URL, "{\"categoryIdList\":[]}");
        JsonObject banner = data.getAsJsonArray("bannerList").get(0).getAsJsonObject();
        banner.addProperty("type", "cover");
        banner.addProperty("color", "");
        String answer = "{\"code\":\"0\",\"message\":\"\",\"data\":" + data + "}";
        // The edited answer, wrapped in the server envelope with code "0", goes straight to
        // netSuccess without any network call, and the fragment parses it as a NewerListBean.
        newer.netSuccess(87001, new HttpResponse(answer, new RequestBuilder(NewerListBean.class)));
        // A cover banner shows fl and iv_top and hides the banner list, and the empty colour falls
        // back to #ffffff.
        assertEquals(View.VISIBLE, newer.getView().findViewById(R.id.fl).getVisibility());
        assertEquals(View.VISIBLE, newer.getView().findViewById(R.id.iv_top).getVisibility());
        assertEquals(View.GONE, newer.getView().findViewById(R.id.rv_banner).getVisibility());
        assertEquals("#ffffff", newer.getColor());
    }

    @Test
    public void aReturningReaderHasNoNewcomerPageAndTheFeaturedPageLoadsMoreAtItsEnd() {
        openStore(3);
        // With three login days the newcomer page is gone: four pages, opening at index 2, after
        // which the test moves to index 1, the featured page.
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
        pages.setCurrentItem(1);

        JxListAdapter blocks = blocks(page(JxFragment.class));
        // The last block is kept by reference: it starts with 10 HP items, and loading the next
        // page must grow that same object's list to 20.
        JxListBean.DataBean.BlockListBean last = blocks.getItem(blocks.getItemCount() - 1);
        assertEquals("HP", last.getRecomType());
        assertEquals(10, last.getPagingList().getList().size());
        pullUp(page(JxFragment.class));
        assertTrue(TestSupport.waitFor(() -> last.getPagingList().getList().size() == 20));
    }

    @Test
    public void theCategoryPageFiltersByGenderAndStatusAndPages() {
        openStore(3);
        pages.setCurrentItem(0);
        FlFragment categories = page(FlFragment.class);
        View root = categories.getView();
        FlListAdapter list = (FlListAdapter) ((RecyclerView) root.findViewById(R.id.rv)).getAdapter();
        RecyclerView statuses = root.findViewById(R.id.rv_status);
        // The female first page shows seven listed books and three status chips.
        assertTrue(TestSupport.waitFor(() -> list.getItemCount() == 7 && statuses.getChildCount() == 3));

        // 13 male books: three on the podium and seven listed, then the last three on page 2.
        TextView top1 = root.findViewById(R.id.tv_name_top1);
        // The first podium name is kept so the switch to male can be seen when that text changes.
        String femaleTop = top1.getText().toString();
        root.findViewById(R.id.cl_male).performClick();
        assertTrue(TestSupport.waitFor(() -> list.getItemCount() == 7 && !femaleTop.equals(top1.getText().toString())));
        pullUp(categories);
        // Page 2 adds the remaining three male books: 7 + 3 = 10 listed.
        assertTrue(TestSupport.waitFor(() -> list.getItemCount() == 10));

        // 已完结: four male books, three on the podium and one listed.
        statuses.getChildAt(2).performClick();
        // Status chip 2 filters to finished books. Of four male finished books, three fill the
        // podium and one is listed.
        assertTrue(TestSupport.waitFor(() -> list.getItemCount() == 1));
        assertEquals("已完结", list.getItem(0).getStatusName());
    }
}
