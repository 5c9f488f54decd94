/*
 * Checks how ViewsReportStorage's page-view report reaches the local ApiServer. Each test clears
 * the storage and the tracked started-activity count, then sets the storage's static fields. It
 * triggers a report either by taking an activity through pause and stop or by calling report()
 * directly. It then polls until ApiServer.lastReport("views") returns a different map object than
 * before, and checks the sent fields and the storage's state afterwards.
 */
package com.valrovel.cn.biz;

import static com.valrovel.cn.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrovel.baseutils.ActivityTracker;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.ui.activity.settings.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ViewsReportStorageTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // ViewsReportStorage's fields are static and survive between tests in the same JVM, so
        // they are cleared before each test; otherwise the expected view count of 1 could not
        // hold.
        ViewsReportStorage.resetStorage();
        // Activities that other tests left started would keep the app in the foreground.
        Field started = ActivityTracker.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        // The field is reached by reflection and set with a null target, which works only because
        // it is static; with it at zero, stopping the one activity below is what sends the app to
        // the background.
        started.setInt(null, 0);
    }

    @Test
    public void leavingTheAppReportsThePageViewsAndResets() {
        // Kept for an identity check: the wait below ends once lastReport returns any other map
        // object, not a map with different contents.
        Map<String, Object> before = ApiServer.lastReport("views");
        ViewsReportStorage.entryPage = ViewsReportStorage.EntryPage.H5;
        ViewsReportStorage.setArticleId(7);
        // setup() takes the page through create, start and resume, so it counts as one view; pause
        // and stop then take the app to the background, and that sends the report.
        Robolectric.buildActivity(AboutActivity.class).setup().pause().stop();
        assertTrue(waitFor(() -> ApiServer.lastReport("views") != before));
        Map<String, Object> sent = ApiServer.lastReport("views");
        assertEquals(1L, sent.get("views"));
        assertEquals("H5", sent.get("entryPage"));
        assertEquals(AboutActivity.class.getName(), sent.get("lastPage"));
        // The article id is kept only when the last page was the detail or reading screen.
        assertEquals(0L, ((Map<?, ?>) sent.get("lastPageExtra")).get("articleId"));
        // The reset is awaited rather than asserted at once, since it can land after the report
        // reaches the server.
        assertTrue(waitFor(() -> ViewsReportStorage.views == 0));
        assertEquals(ViewsReportStorage.EntryPage.LAST_PAGE, ViewsReportStorage.entryPage);
    }

    @Test
    public void detailPageKeepsItsArticleId() {
        Map<String, Object> before = ApiServer.lastReport("views");
        // The fields are set directly, without opening NovelDetailActivity, so the report carries
        // 3 views and the detail page as the last page without any network load.
        ViewsReportStorage.views = 3;
        ViewsReportStorage.lastPage = NovelDetailActivity.class.getName();
        ViewsReportStorage.setArticleId(7);
        ViewsReportStorage.report();
        assertTrue(waitFor(() -> ApiServer.lastReport("views") != before));
        assertEquals(7L, ((Map<?, ?>) ApiServer.lastReport("views").get("lastPageExtra")).get("articleId"));
    }
}
