/*
 * Drives the offline download flow under Robolectric, from a book's detail page through an ad gate
 * dialog and an optional chapter-range dialog to the DownloadActivity progress panel and
 * MyIntentService writing chapter files, plus the offline launch that lists saved books. Started
 * activities and services do not run by themselves here, so each test pulls the next matching
 * intent off the application shadow and builds the component from it by hand. Progress reaches the
 * panel as local broadcasts, which the tests both listen for and send themselves, and saved books
 * live in the LitePal database.
 */
package com.valrovel.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.FileUtils2;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.bean.BookDataBaseBean;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.read.util.MyIntentService;
import com.valrovel.cn.ui.activity.login.SplashActivity;
import com.valrovel.cn.widget.AdTipsDialog;
import com.valrovel.cn.widget.DownloadChapterDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Downloading a book for offline reading, the progress panel and the downloaded list. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    /**
     * Book id used by most tests; its chapter files are named by chapter id BOOK * 100 + chapter
     * number, so chapter 2 is 102502.
     */
    private static final int BOOK = 1025;
    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Pops started intents of the requested kind off the application shadow until one targets the
     * given class, returning null once the queue runs dry. Skipped intents are consumed, so a
     * later call cannot find them.
     */
    private Intent nextStarted(Class<?> component, boolean activity) {
        Intent intent;
        do {
            intent = activity ? shadowOf(app).getNextStartedActivity() : shadowOf(app).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(component.getName()));
        return intent;
    }

    /**
     * Reads a panel TextView's current text; the cast fails at once if the id names some other
     * kind of view.
     */
    private static String text(DownloadActivity panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    /**
     * Stores a book row with only id and name set, enough for screens that list saved books.
     */
    private static void saveBook(int bookId, String name) {
        BookDataBaseBean book = new BookDataBaseBean();
        book.setBookId(bookId);
        book.setBookName(name);
        book.save();
    }

    /** Opens the book's detail page at the given reading position and taps download and the ad gate's button. */
    private void passTheDownloadGate(int bookId, int readingPosition) {
        // app settings outlive a test, so each sets its reading position
        SpUtils.putInt(AppConstants.LAST_READING_BOOK_POSITION_KEY, readingPosition);
        Intent intent = new Intent(app, NovelDetailActivity.class).putExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, bookId);
        NovelDetailActivity detail = Robolectric.buildActivity(NovelDetailActivity.class, intent).setup().get();
        // The title fills in once the book's details arrive, so the download menu is only tapped
        // after loading; asserting waitFor's result makes a load that never finishes fail here.
        assertTrue(TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.detail_title)).getText().length() > 0));
        shadowOf(detail).clickMenuItem(R.id.action_download);
        // The gate dialog appears asynchronously after the menu tap, hence the wait before the
        // latest dialog is cast.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AdTipsDialog));
        AdTipsDialog gate = (AdTipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("客官，下载需要观看完一段完整小视频", ((TextView) gate.findViewById(R.id.tv_content)).getText().toString());
        // The reward video stand-in has no ad, so its error leads on to the download.
        gate.findViewById(R.id.tv_btn).performClick();
    }

    @Test
    public void downloadingFiftyChaptersFromTheReadingPositionWritesThemAndCompletes() {
        // 1 is the detail page's default when nothing was read
        passTheDownloadGate(BOOK, 1);
        // With reading position 1 this book offers the range dialog, and the dl_photograph choice
        // leads to the fifty-chapter download checked below.
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DownloadChapterDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.dl_photograph).performClick();

        // Choosing a range both saves the book to the database and starts the panel, which is
        // checked before the panel is built.
        Intent panelIntent = nextStarted(DownloadActivity.class, true);
        assertNotNull(panelIntent);
        List<BookDataBaseBean> books = DataSupport.findAll(BookDataBaseBean.class);
        assertEquals(1, books.size());
        assertEquals("灯塔六十日", books.get(0).getBookName());

        DownloadActivity panel = Robolectric.buildActivity(DownloadActivity.class, panelIntent).setup().get();
        assertEquals("灯塔六十日", text(panel, R.id.tv_name));
        List<Integer> started = new ArrayList<>();
        // The receiver is registered before the service runs so no start report is missed; only
        // type 1 reports are recorded, by their chaptureId extra. The action includes a trailing
        // space and matches the one report() sends.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getIntExtra("type", 0) == 1) {
                    started.add(intent.getIntExtra("chaptureId", -1));
                }
            }
        }, new IntentFilter("ACTION_TYPE_DOWNLOAD "));
        Intent download = nextStarted(MyIntentService.class, false);
        // The service is created and given one start command by hand, flags 0 and start id 1,
        // since started services do not run on their own here.
        Robolectric.buildService(MyIntentService.class, download).create().startCommand(0, 1);
        assertTrue(TestSupport.waitFor(() -> "下载完成".equals(text(panel, R.id.tv_state))));
        // each chapter is reported as it starts, from the reading position on
        for (int position = 1; position <= 50; position++) {
            assertEquals(position, (int) started.get(position - 1));
        }
        // Once complete, the pause and resume icon is hidden.
        assertEquals(View.GONE, panel.findViewById(R.id.iv).getVisibility());
        // The loop spans chapters 2 to 51, one past each reported position; for chapter 2 the file
        // is novel/1025/102502capture.json under the download directory.
        for (int chapter = 2; chapter <= 51; chapter++) {
            File file = new File(FileUtils2.getFilesFile("download"), "novel/" + BOOK + "/" + (BOOK * 100 + chapter) + "capture.json");
            assertTrue(file.getName(), file.length() > 0);
        }
    }

    @Test
    public void aShortBookIsDownloadedWholeWithoutTheRangeChoice() {
        // Book 1001 with reading position 0 goes straight to the panel with no range dialog, so
        // the panel intent is polled until the gate's flow has started it.
        passTheDownloadGate(1001, 0);
        Intent[] panelIntent = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        assertTrue(TestSupport.waitFor(() -> (panelIntent[0] = nextStarted(DownloadActivity.class, true)) != null));
        assertFalse(ShadowDialog.getLatestDialog() instanceof DownloadChapterDialog);
        DownloadActivity panel = Robolectric.buildActivity(DownloadActivity.class, panelIntent[0]).setup().get();
        Robolectric.buildService(MyIntentService.class, nextStarted(MyIntentService.class, false)).create().startCommand(0, 1);
        assertTrue(TestSupport.waitFor(() -> "下载完成".equals(text(panel, R.id.tv_state))));
        // Chapters 1 to 3 of book 1001 are expected on disk, from 100101capture.json to
        // 100103capture.json.
        for (int chapter = 1; chapter <= 3; chapter++) {
            File file = new File(FileUtils2.getFilesFile("download"), "novel/1001/" + (1001 * 100 + chapter) + "capture.json");
            assertTrue(file.getName(), file.length() > 0);
        }
    }

    @Test
    public void panelFollowsItsBookAndResumesFromTheLastReportedChapter() throws InterruptedException {
        // Two books are saved, and reports for book 1001 are sent later to show that the panel
        // ignores another book's progress.
        saveBook(1001, "青崖问剑");
        saveBook(BOOK, "灯塔六十日");
        // Type 0 opens the panel as an active download of the named book from chapter index 3,
        // unlike the saved-books list that type 1 opens.
        Intent intent = new Intent(app, DownloadActivity.class).putExtra("type", 0).putExtra("name", "灯塔六十日")
                .putExtra("bookId", BOOK).putExtra("currentChapterIndex", 3).putExtra("preFifty", false);
        DownloadActivity panel = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        // Building the panel starts the service at once, with the starting chapter index passed as
        // CAPTURE_ID.
        Intent first = nextStarted(MyIntentService.class, false);
        assertEquals(3, first.getIntExtra("CAPTURE_ID", -1));
        RecyclerView list = panel.findViewById(R.id.rv);
        assertEquals(1, list.getAdapter().getItemCount());

        // The report for book 1001 must not move this panel; the type 1 report for chapter 7 of 60
        // then shows as downloading.
        report(1001, 1, 30);
        report(BOOK, 1, 7);
        assertEquals("正在下载", text(panel, R.id.tv_state));
        assertEquals("7/60", text(panel, R.id.tv_progress));
        // The bar holds the percentage 7 * 100 / 60 = 11.67, truncated to 11.
        assertEquals(11, ((ProgressBar) panel.findViewById(R.id.pb)).getProgress());

        // Tapping the icon pauses, and a type 2 report for chapter 60 sent afterwards leaves the
        // paused state unchanged.
        panel.findViewById(R.id.iv).performClick();
        assertEquals("已暂停", text(panel, R.id.tv_state));
        report(BOOK, 2, 60);
        assertEquals("已暂停", text(panel, R.id.tv_state));
        // the click listener drops a second tap within a second
        Thread.sleep(1100);
        // Resuming restarts the service from chapter 7, the last one reported while active, not
        // from the starting index 3 or the 60 sent after the pause, and preFifty stays false as in
        // the panel's own intent.
        panel.findViewById(R.id.iv).performClick();
        Intent resumed = nextStarted(MyIntentService.class, false);
        assertEquals(7, resumed.getIntExtra("CAPTURE_ID", -1));
        assertEquals(false, resumed.getBooleanExtra("preFifty", true));
    }

    /**
     * Sends one progress broadcast, always with 60 chapters in total, and idles the main looper so
     * the panel's receiver has run before the caller asserts.
     */
    private void report(int bookId, int type, int chapter) {
        Intent intent = new Intent("ACTION_TYPE_DOWNLOAD ").putExtra("bookId", bookId).putExtra("type", type)
                .putExtra("chaptureId", chapter).putExtra("chaptureSize", 60);
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineStartListsTheDownloadedBooks() {
        saveBook(BOOK, "灯塔六十日");
        // Not a first launch and no active network, so the splash screen opens the saved-books
        // list instead of the consent dialog.
        SpUtils.putBoolean(AppConstants.IS_FIRST_KEY, false);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent listIntent = nextStarted(DownloadActivity.class, true);
        assertEquals(1, listIntent.getIntExtra("type", 0));

        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class, listIntent).setup().get();
        // Idling lets the list bind its rows before the first child is read.
        shadowOf(Looper.getMainLooper()).idle();
        // In list mode the download progress area is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.cl_download).getVisibility());
        RecyclerView rv = list.findViewById(R.id.rv);
        View row = rv.getChildAt(0);
        assertEquals("灯塔六十日", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // A row opens the book's detail page with that book's id.
        row.performClick();
        Intent detail = nextStarted(NovelDetailActivity.class, true);
        assertEquals(BOOK, detail.getIntExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, 0));
    }
}
