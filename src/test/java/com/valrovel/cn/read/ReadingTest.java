/*
 * Drives the reading screen under Robolectric against the local API server. Every test opens a
 * book's detail page, taps a catalogue chapter and builds the ReadingActivity that the detail page
 * asked for. It then sends a battery broadcast and waits until the flip view holds a rendered page
 * and the setting popup exists. Reflection helpers read the reader fragment's private fields (page
 * factory, page list, popups), so assertions can see the current page text and the page count.
 * chapterText rebuilds the chapter text from the downloaded capture file, so page contents can be
 * checked as a prefix, a suffix or a full concatenation.
 */
package com.valrovel.cn.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.FileUtils2;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.read.model.CaptureBean;
import com.valrovel.cn.read.util.ReadUtils;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.cn.read.util.YueDuDecrypt;
import com.valrovel.cn.read.util.bookPageUtil.BookPageFactory;
import com.valrovel.cn.read.util.bookPageUtil.Label;
import com.valrovel.cn.read.util.bookPageUtil.PaintInfo;
import com.valrovel.cn.read.util.bookPageUtil.ReadInfo;
import com.valrovel.cn.read.view.ErrorActivity;
import com.valrovel.cn.read.view.FlipView;
import com.valrovel.cn.ui.activity.DownloadActivity;
import com.valrovel.cn.ui.activity.FontActivity;
import com.valrovel.cn.widget.ConfirmDialog;
import com.valrovel.cn.widget.ReadingMotivationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import stubserver.ApiServer;

/** The reader, opened from a book's catalogue against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * The Robolectric application, used to build intents and to send the battery broadcast.
     */
    private Application app;
    /**
     * The reader most recently built by start(). It stays null until a test builds one, and
     * closePopups dismisses only that reader's popups; a second start() replaces it.
     */
    private ActivityController<ReadingActivity> last;

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.visitor();
        app = RuntimeEnvironment.getApplication();
        // Tests that expect two toasts in a row call allowNextToast again before the second
        // action, as the last-page test does.
        TestSupport.allowNextToast();
    }

    /** Popups left showing would be laid out again after the test's application is gone. */
    @After
    public void closePopups() {
        // The fragment can be null if no reader was built or the container holds no fragment; then
        // every popup lookup below is skipped.
        Fragment fragment = last == null ? null : fragment(last);
        // Each name must be a declared field of the fragment's class, or field() throws an
        // AssertionError from the @After hook.
        for (String name : new String[]{"contentPopup", "settingPopup", "flipStylePopup", "textPaddingPopup", "readMorePopup"}) {
            PopupWindow popup = fragment == null ? null : (PopupWindow) field(fragment, name);
            // A popup field that was never assigned is null and is skipped.
            if (popup != null) {
                popup.dismiss();
            }
        }
    }

    /** Opens the detail page, taps the chapter in its catalogue and starts the reader it asks for. */
    private ActivityController<ReadingActivity> openFromCatalogue(int articleId, int chapter) {
        Intent intent = new Intent(app, NovelDetailActivity.class).putExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, articleId);
        NovelDetailActivity detail = Robolectric.buildActivity(NovelDetailActivity.class, intent).setup().get();
        // The catalogue fills asynchronously, so the wait polls for exactly three laid-out rows.
        // Every book these tests open must therefore list three chapters, or openFromCatalogue
        // fails here.
        assertTrue(TestSupport.waitFor(() -> {
            RecyclerView index = detail.findViewById(R.id.index_contents_recycle_view);
            return index != null && index.getChildCount() == 3;
        }));
        ((RecyclerView) detail.findViewById(R.id.index_contents_recycle_view)).getChildAt(chapter).performClick();
        // Under Robolectric the tap only records the started intent on the shadow, so the reader
        // is built from that intent here.
        return start(shadowOf(detail).getNextStartedActivity());
    }

    /** Starts the reader; its first battery report loads the chapter. */
    private ActivityController<ReadingActivity> start(Intent intent) {
        ActivityController<ReadingActivity> reader = Robolectric.buildActivity(ReadingActivity.class, intent).setup();
        // last is set before the wait, so closePopups still covers a reader whose wait times out.
        last = reader;
        // Level 80 of scale 100. Per the helper's comment, this first report is what makes the
        // reader load the chapter.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
        // Both conditions mark a finished load: the flip view has a current bitmap and the
        // fragment has created its settingPopup.
        assertTrue(TestSupport.waitFor(() -> flipView(reader).getCurBitmap() != null && field(fragment(reader), "settingPopup") != null));
        return reader;
    }

    private static Fragment fragment(ActivityController<ReadingActivity> reader) {
        // The reader fragment hosted in fragment_container, which all the field helpers read.
        return reader.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static FlipView flipView(ActivityController<ReadingActivity> reader) {
        return reader.get().findViewById(R.id.flip_view);
    }

    private static BookPageFactory factory(ActivityController<ReadingActivity> reader) {
        return (BookPageFactory) field(fragment(reader), "pageFactory");
    }

    private static int pageCount(ActivityController<ReadingActivity> reader) {
        // The number of pages the current chapter was split into; it grows when text size or
        // spacing grows.
        return ((List<?>) field(factory(reader), "pages")).size();
    }

    private static PopupWindow popup(ActivityController<ReadingActivity> reader, String name) {
        return (PopupWindow) field(fragment(reader), name);
    }

    private static Object field(Object target, String name) {
        try {
            // getDeclaredField searches only the runtime class itself, so a field declared in a
            // superclass would not be found.
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so a renamed field fails the test
            // instead of forcing checked exceptions on every caller.
            throw new AssertionError(e);
        }
    }

    /** The downloaded chapter decrypted, without its line breaks: one page character per line. */
    private String chapterText(int articleId, int chapterIndex) {
        // The catalogue index is mapped to a chapter id through the article's saved key list.
        int chapterId = ReadUtils.getKeyList(app, articleId).get(chapterIndex);
        // For example, chapter id 100103 of article 1001 is read from
        // novel/1001/100103capture.json under the download directory.
        File file = new File(FileUtils2.getFilesFile("download"), "novel/" + articleId + "/" + chapterId + "capture.json");
        CaptureBean bean = new Gson().fromJson(FileUtils2.readFileText(file.getPath()), CaptureBean.class);
        // The content is decrypted with the bean's own IV. Carriage returns and newlines are then
        // stripped, so page strings can be compared directly.
        return YueDuDecrypt.decrypt(bean.getContent(), "", bean.getIv()).replaceAll("[\\r\\n]", "");
    }

    /** Touches the page at these fractions of its width: down at the first, up at the last. */
    private static void touch(ActivityController<ReadingActivity> reader, float... xs) {
        FlipView view = flipView(reader);
        // One base time for the whole gesture. Each event is 10 ms later than the one before it:
        // for three points, down at t, move at t+10 and up at t+20.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xs.length; i++) {
            // The first point is a down, the last is an up and any point between them is a move.
            // Two equal values make a tap. A single value would send only a down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x is the view width times the fraction and y is always half the height, so every
            // gesture runs along the vertical centre.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, view.getWidth() * xs[i], view.getHeight() / 2f, 0));
        }
    }

    private static void swipe(ActivityController<ReadingActivity> reader, boolean next) {
        // A forward swipe drags right to left, from 90% of the width through the middle to 10%; a
        // backward swipe mirrors it.
        touch(reader, next ? 0.9f : 0.1f, 0.5f, next ? 0.1f : 0.9f);
    }

    private static void click(PopupWindow popup, int id) {
        // Looks the id up inside the popup's content view and clicks it; an id missing from that
        // layout throws a NullPointerException.
        popup.getContentView().findViewById(id).performClick();
    }

    @Test
    public void aChapterFromTheCatalogueOpensAtItsFirstPageAndGoesIntoTheHistory() {
        // Article 1001 at catalogue index 2, the last of its three chapters.
        ActivityController<ReadingActivity> reader = openFromCatalogue(1001, 2);
        assertEquals(2, factory(reader).getReadInfo().captureIndex);
        // The first page must be a prefix of the chapter, so the reader opened at the chapter's
        // start.
        assertTrue(chapterText(1001, 2).startsWith(factory(reader).getCurContent()));
        assertEquals(2, flipView(reader).getBitmapList().size());
        assertEquals(View.GONE, reader.get().findViewById(R.id.fl_pv_container).getVisibility());
        // The reading record reaches the server asynchronously, so it is polled. It must be the
        // only entry, and its last chapter id must be 100103, the id behind index 2.
        assertTrue(TestSupport.waitFor(() -> {
            JsonArray list = StandInClient.get(ApiUrls.READING_RECORD_BASE_URL + "?pageNum=1&pageSize=10").getAsJsonArray("list");
            return list.size() == 1 && list.get(0).getAsJsonObject().get("lastReadChapterId").getAsInt() == 100103;
        }));
    }

    @Test
    public void swipesTurnPagesAndCrossIntoTheNeighbouringChapters() {
        ActivityController<ReadingActivity> reader = openFromCatalogue(1002, 1);
        SeekBar progress = reader.get().findViewById(R.id.sb_progress);
        String first = factory(reader).getCurContent();
        swipe(reader, true);
        // Page one followed by page two must form a prefix of the chapter, which shows the pages
        // are contiguous.
        assertTrue(chapterText(1002, 1).startsWith(first + factory(reader).getCurContent()));
        swipe(reader, false);
        assertEquals(first, factory(reader).getCurContent());

        // A backward swipe on the first page of chapter 1 loads chapter 0 asynchronously. The
        // endsWith check on the next line shows it lands on that chapter's last page.
        swipe(reader, false);
        assertTrue(TestSupport.waitFor(() -> factory(reader).getReadInfo().captureIndex == 0));
        assertTrue(chapterText(1002, 0).endsWith(factory(reader).getCurContent()));
        // The progress seek bar follows the chapter index: 0 here, 1 after the reader returns to
        // chapter 1.
        assertEquals(0, progress.getProgress());
        // At chapter 0 the previous-chapter button shows a toast instead of moving.
        reader.get().findViewById(R.id.tv_pre).performClick();
        assertEquals("已经是第一章", ShadowToast.getTextOfLatestToast());

        // A forward swipe on the last page of chapter 0 returns to the first page of chapter 1,
        // the same text as before.
        swipe(reader, true);
        assertTrue(TestSupport.waitFor(() -> factory(reader).getReadInfo().captureIndex == 1));
        assertEquals(first, factory(reader).getCurContent());
        assertEquals(1, progress.getProgress());
    }

    @Test
    public void tapsReadTheLastChapterPageByPageToTheEndOfTheBook() {
        // Index 2 is the last chapter of 1011, so the book ends on this chapter's last page.
        ActivityController<ReadingActivity> reader = openFromCatalogue(1011, 2);
        String text = chapterText(1011, 2);
        StringBuilder read = new StringBuilder(factory(reader).getCurContent());
        // Taps at 90% of the width turn forward one page each. The loop stops when the collected
        // text is as long as the chapter, and 200 taps cap it if pages stop advancing.
        for (int i = 0; i < 200 && read.length() < text.length(); i++) {
            touch(reader, 0.9f, 0.9f);
            read.append(factory(reader).getCurContent());
        }
        // Exact equality shows that no characters were dropped or repeated across page breaks.
        assertEquals(text, read.toString());
        // A tap on the final page shows a toast instead of turning; allowNextToast then lets the
        // next-chapter toast be recorded too.
        touch(reader, 0.9f, 0.9f);
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
        TestSupport.allowNextToast();
        reader.get().findViewById(R.id.tv_next).performClick();
        assertEquals("已经是最后一章", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReadTimeIsReportedAndThePlaceKeptWhenLeavingWithoutShelving() throws InterruptedException {
        ActivityController<ReadingActivity> reader = openFromCatalogue(1004, 0);
        // Two forward swipes reach the third page, whose text must come back when the book is
        // reopened.
        swipe(reader, true);
        swipe(reader, true);
        String page = factory(reader).getCurContent();
        Thread.sleep(1500); // read times are whole seconds of the real clock
        // Back on a book not on the shelf shows the shelving dialog, and cancel leaves without
        // shelving it.
        reader.get().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(reader.get().isFinishing());
        // The lifecycle is driven to destroy so the reader's exit work runs before the read time
        // is polled.
        reader.pause().stop().destroy();
        assertTrue(TestSupport.waitFor(() -> StandInClient.get(ApiUrls.DAILY_READ_TIME_URL).get("readTime").getAsInt() > 0));
        // The whole shelf response is searched as text, so any mention of 1004 fails the check.
        assertFalse(StandInClient.get(ApiUrls.SHELF_BASE_URL + "?pageNum=1&pageSize=10").toString().contains("1004"));

        // Capture position -1 opens the book without choosing a chapter, and the saved place must
        // restore the same third page.
        ActivityController<ReadingActivity> again = start(new Intent(app, ReadingActivity.class)
                .putExtra(ReadingActivity.EXTRA_BOOK_ID, 1004).putExtra(ReadingActivity.EXTRA_CAPTURE_POSITION, -1));
        assertEquals(page, factory(again).getCurContent());
    }

    @Test
    public void leavingABookNotOnTheShelfOffersToAddIt() {
        ActivityController<ReadingActivity> reader = openFromCatalogue(1007, 0);
        reader.get().onBackPressed();
        // The dialog shown on back is a ConfirmDialog, and confirming it shelves the book and
        // finishes the reader.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSupport.waitFor(() -> reader.get().isFinishing()));
        // The exact key-value text is matched, so an article id that merely contains 1007 would
        // not pass.
        assertTrue(StandInClient.get(ApiUrls.SHELF_BASE_URL + "?pageNum=1&pageSize=10").toString().contains("\"articleId\":1007"));
    }

    @Test
    public void textSizeAndLineSpacingChangeThePagesAndTheFlipStyleIsKept() {
        ActivityController<ReadingActivity> reader = openFromCatalogue(1005, 0);
        // A tap at the centre, as opposed to the 90% taps that turn pages, shows the bottom bar.
        touch(reader, 0.5f, 0.5f);
        assertEquals(View.VISIBLE, reader.get().findViewById(R.id.bottom_bar_layout).getVisibility());

        int pages = pageCount(reader);
        reader.get().findViewById(R.id.button_setting).performClick();
        PopupWindow settings = popup(reader, "settingPopup");
        assertTrue(settings.isShowing());
        // The first page is in theme 0's colour; eye care switches to theme 2 and back.
        assertEquals(0xfff3e9d2, factory(reader).getPaintInfo().bgColor);
        click(settings, R.id.setting_eyecare);
        assertEquals(0xffcce8cf, factory(reader).getPaintInfo().bgColor);
        click(settings, R.id.setting_eyecare);
        assertEquals(0xfff3e9d2, factory(reader).getPaintInfo().bgColor);
        // A larger text size splits the chapter into more pages, and the new paint info is saved
        // with textSize 60.
        click(settings, R.id.setting_text_jia);
        assertTrue(pageCount(reader) > pages);
        assertEquals(60, ((PaintInfo) SaveHelper.getObject(app, "BookPageFactory_paint_info")).textSize);

        pages = pageCount(reader);
        // The text-padding option opens its own popup, and choosing rl_kuansong must again
        // increase the page count.
        click(settings, R.id.setting_text_padding);
        assertTrue(popup(reader, "textPaddingPopup").isShowing());
        click(popup(reader, "textPaddingPopup"), R.id.rl_kuansong);
        assertTrue(pageCount(reader) > pages);

        // The settings popup is opened again before its flip-style option is chosen.
        reader.get().findViewById(R.id.button_setting).performClick();
        click(settings, R.id.setting_animate);
        click(popup(reader, "flipStylePopup"), R.id.rl_pinghua);
        // The chosen flip style is saved as the int 1 under the settings key.
        assertEquals(1, SaveHelper.getInt(app, "SettingPopup_FlipStyle"));
        reader.pause().stop();
        // textHeight is read from the saved paint info only after pause and stop, so the value
        // checked is the one stored when the reader stopped.
        assertEquals(2.0f, ((PaintInfo) SaveHelper.getObject(app, "BookPageFactory_paint_info")).textHeight, 0f);
    }

    @Test
    public void aDownloadedFontReachesThePages() {
        ActivityController<ReadingActivity> reader = openFromCatalogue(1006, 0);
        reader.get().findViewById(R.id.button_setting).performClick();
        click(popup(reader, "settingPopup"), R.id.ll_change_text_style);
        Intent intent = shadowOf(reader.get()).getNextStartedActivity();
        assertEquals(FontActivity.class.getName(), intent.getComponent().getClassName());
        FontActivity fonts = Robolectric.buildActivity(FontActivity.class, intent).setup().get();
        RecyclerView list = fonts.findViewById(R.id.rv);
        // The font list loads asynchronously and must show three rows.
        assertTrue(TestSupport.waitFor(() -> list.getChildCount() == 3));

        // The first tap on row 1 shows a dialog that closes on its own. Until then, and right
        // after it, the pages keep typeIndex 0, so this tap alone does not switch the font.
        list.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(0, factory(reader).getPaintInfo().typeIndex);
        // A second tap on row 1 applies it at once, setting typeIndex to 1 in the reader's paint
        // info.
        list.getChildAt(1).performClick();
        assertEquals(1, factory(reader).getPaintInfo().typeIndex);
        // Waits until the first child is adapter position 0, so the tap below hits the first font
        // and typeIndex returns to 0.
        assertTrue(TestSupport.waitFor(() -> list.getChildAdapterPosition(list.getChildAt(0)) == 0));
        list.getChildAt(0).performClick();
        assertEquals(0, factory(reader).getPaintInfo().typeIndex);
    }

    @Test
    public void theContentsOpenTheChapterTappedAndTheMoreMenuReportsAnError() {
        ActivityController<ReadingActivity> reader = openFromCatalogue(1008, 0);
        reader.get().findViewById(R.id.button_content).performClick();
        PopupWindow contents = popup(reader, "contentPopup");
        assertTrue(contents.isShowing());
        RecyclerView chapters = contents.getContentView().findViewById(R.id.pop_contents_recycle_view);
        assertTrue(TestSupport.waitFor(() -> chapters.getChildCount() == 3));
        // Tapping the third row of the contents popup loads chapter index 2 asynchronously.
        chapters.getChildAt(2).performClick();
        assertTrue(TestSupport.waitFor(() -> factory(reader).getReadInfo().captureIndex == 2));
        assertTrue(chapterText(1008, 2).startsWith(factory(reader).getCurContent()));
        assertEquals(2, ((SeekBar) reader.get().findViewById(R.id.sb_progress)).getProgress());

        reader.get().findViewById(R.id.iv_more).performClick();
        click(popup(reader, "readMorePopup"), R.id.ll_error);
        Intent error = shadowOf(reader.get()).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        // The error screen receives the current chapter's id, 100803, the id behind index 2 of
        // book 1008.
        assertEquals(100803, error.getIntExtra("CAPTURE_ID", 0));
    }

    @Test
    public void aBookmarkInTheContentsOpensItsOwnChapter() {
        Label mark = new Label();
        mark.setBookId(1008);
        // The mark stores a default ReadInfo, and the test expects it to lead to chapter index 0.
        mark.setReadInfoStr(SaveHelper.serObject(new ReadInfo()));
        mark.save();
        // The book is opened at chapter 2, so the jump to chapter 0 can be seen.
        ActivityController<ReadingActivity> reader = openFromCatalogue(1008, 2);
        reader.get().findViewById(R.id.button_content).performClick();
        View contents = popup(reader, "contentPopup").getContentView();
        ((TabLayout) contents.findViewById(R.id.tablayout)).getTabAt(1).select();
        RecyclerView marks = contents.findViewById(R.id.pop_label_recycle_view);
        assertTrue(TestSupport.waitFor(() -> marks.getChildCount() == 1));
        marks.getChildAt(0).performClick();
        assertTrue(TestSupport.waitFor(() -> factory(reader).getReadInfo().captureIndex == 0));
        assertTrue(chapterText(1008, 0).startsWith(factory(reader).getCurContent()));
    }

    @Test
    public void aShortBookIsDownloadedWholeFromTheReaderWhenNoAdIsPlaced() {
        // placeAd returns the placement in force, which the finally block puts back so later tests
        // see it unchanged. An empty list means no ad is placed.
        String before = ApiServer.placeAd("areaArticleDownload", "{\"list\":[]}");
        try {
            ActivityController<ReadingActivity> reader = openFromCatalogue(1008, 0);
            reader.get().findViewById(R.id.iv_download).performClick();
            // The download screen is started asynchronously, so the test peeks until an intent
            // appears and then takes it.
            assertTrue(TestSupport.waitFor(() -> shadowOf(reader.get()).peekNextStartedActivity() != null));
            assertEquals(DownloadActivity.class.getName(), shadowOf(reader.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ApiServer.placeAd("areaArticleDownload", before);
        }
    }

    @Test
    public void aCommentTypedUnderTheChapterReachesTheStandIn() {
        // Switches to an account session before the reader is opened.
        StandInClient.account();
        ActivityController<ReadingActivity> reader = openFromCatalogue(1009, 1);
        EditText edit = reader.get().findViewById(R.id.edit_text_comment);
        edit.setText("这一章写得好");
        reader.get().findViewById(R.id.image_send_comment).performClick();
        // The cleared input field marks that the send finished. The server's comment list must
        // then hold the text and chapter id 100902, the id behind index 1 of book 1009.
        assertTrue(TestSupport.waitFor(() -> edit.getText().length() == 0));
        String comments = StandInClient.get(ApiUrls.COMMENT_BASE_URL + "?articleId=1009&pageNum=1&pageSize=10").toString();
        assertTrue(comments, comments.contains("这一章写得好") && comments.contains("\"chapterId\":100902"));
    }

    @Test
    public void aReadingMotivationPlacementPromptsAndItsResultGrantsTheReadingTime() {
        // A placement with a 30-minute reading duration and one entry. Opening a book with it in
        // force must bring up a ReadingMotivationDialog.
        String before = ApiServer.placeAd("areaArticleTop",
                "{\"readingDuration\":30,\"list\":[{\"id\":3401,\"type\":\"CSJ\",\"androidKey\":\"YOUR_TT_REWARD_ID\",\"androidAreaType\":1}]}");
        try {
            ActivityController<ReadingActivity> reader = openFromCatalogue(1010, 0);
            assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReadingMotivationDialog));
            // The reader is destroyed before the finally block restores the placement.
            reader.pause().stop().destroy();
        } finally {
            ApiServer.placeAd("areaArticleTop", before);
        }
        // The result screen is built directly with duration 30, the same value the placement gave.
        Intent intent = new Intent(app, ReadingMotivationResultActivity.class).putExtra("duration", 30);
        ReadingMotivationResultActivity result = Robolectric.buildActivity(ReadingMotivationResultActivity.class, intent).setup().get();
        assertTrue(((TextView) result.findViewById(R.id.tv_des)).getText().toString().contains("30分钟"));
        // The granted duration is stored in SpUtils under motivation_reading_duration.
        assertEquals(30, SpUtils.getInt2("motivation_reading_duration", 0));
        result.findViewById(R.id.btn_continue).performClick();
        assertTrue(result.isFinishing());
    }
}
