/*
 * Removes one book from the shelf through ShelfManagerActivity. The test adds three books on the
 * server, then saves that list locally, since the manager reads the shelf saved by the bookshelf.
 * It opens the manager with 1010 preselected and taps delete. It expects exactly one
 * BookShelfEvent on the default EventBus and a server shelf without 1010.
 */
package com.valrovel.cn.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.read.model.BookShelfBean;
import com.valrovel.cn.read.model.BookShelfEvent;
import com.valrovel.cn.read.util.ReadUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShelfManagerTest {

    /**
     * Counts BookShelfEvents delivered while this test is registered.
     */
    private int events;

    @Subscribe
    public void onShelf(BookShelfEvent event) {
        events++;
    }

    private static JsonArray shelf() {
        // The first page of ten holds all three books added here.
        return StandInClient.get(ApiUrls.SHELF_BASE_URL + "?pageNum=1&pageSize=10").getAsJsonArray("list");
    }

    @Test
    public void theSelectedBookLeavesTheShelf() {
        TestSupport.startServer();
        StandInClient.visitor();
        for (int id : new int[]{1009, 1010, 1011}) {
            // Each id is sent as a JSON string inside the request body.
            StandInClient.post(ApiUrls.SHELF_ADD_URL, "{\"articleId\":\"" + id + "\"}");
        }
        // The manager works on the shelf the bookshelf saved when it last loaded.
        ReadUtils.saveBookShelf(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"data\":{\"list\":" + shelf() + "}}", BookShelfBean.class));
        ShelfManagerActivity manager = Robolectric.buildActivity(ShelfManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShelfManagerActivity.class)
                        .putExtra(ShelfManagerActivity.LAYOUT_TYPE, true).putExtra(ShelfManagerActivity.BOOK_ID, 1010)).setup().get();
        TextView delete = manager.findViewById(R.id.tv_del);
        // The delete label counts the selected books: one, the preselected 1010.
        assertEquals("移出书架(1)", delete.getText().toString());
        // Registered only after setup, so only events from the removal are counted. It is
        // unregistered in finally, so a failure does not leave this instance on the shared default
        // bus.
        EventBus.getDefault().register(this);
        try {
            delete.performClick();
            assertTrue(TestSupport.waitFor(manager::isFinishing));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events);
        JsonArray left = shelf();
        // Two of the three books remain, and the loop checks that neither is 1010.
        assertEquals(2, left.size());
        for (int i = 0; i < left.size(); i++) {
            assertTrue(left.get(i).getAsJsonObject().get("articleId").getAsInt() != 1010);
        }
    }
}
