/*
 * Submits the report and chapter-error forms and reads what the server received through
 * ApiServer.lastReport. intent() puts a book id and a chapter id under ReportActivity's extra
 * keys, and the same keys serve ErrorActivity. The book report starts from the detail page's menu.
 * The chapter report and the error report are built directly.
 */
package com.valrovel.cn.read.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valrovel.cn.R;
import com.valrovel.cn.StandInClient;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.read.NovelDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        StandInClient.visitor();
    }

    private static Intent intent(Class<?> screen, int bookId, int chapterId) {
        // A book id of -1, as in the chapter-report test, leaves articleId out of the sent report.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(ReportActivity.BOOK_ID, bookId).putExtra(ReportActivity.CAPTURE_ID, chapterId);
    }

    @Test
    public void aBookReportFromTheDetailPageReachesTheStandInOnceAReasonIsChosen() {
        NovelDetailActivity detail = Robolectric.buildActivity(NovelDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NovelDetailActivity.class).putExtra(NovelDetailActivity.EXTRA_ARTICLE_ID, 1012)).setup().get();
        // The menu is used only after the detail title shows the book has loaded.
        assertTrue(TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.detail_title)).getText().length() > 0));
        shadowOf(detail).clickMenuItem(R.id.action_jubao);
        // The menu records the ReportActivity intent on the shadow, and the screen is built from
        // it.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView second = report.findViewById(R.id.tv_title2);
        // The report reasons load asynchronously, and the test waits until the second one is
        // shown.
        assertTrue(TestSupport.waitFor(() -> "政治敏感".equals(second.getText().toString())));
        TestSupport.allowNextToast();
        report.findViewById(R.id.tv_report).performClick();
        // Submitting before a reason is chosen only shows a toast, and the screen stays open.
        assertEquals("请先选择举报原因", ShadowToast.getTextOfLatestToast());

        second.performClick();
        TestSupport.allowNextToast();
        report.findViewById(R.id.tv_report).performClick();
        // After a reason is chosen, a successful submit finishes the screen and shows the success
        // toast.
        assertTrue(TestSupport.waitFor(report::isFinishing));
        assertEquals("提交举报成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = ApiServer.lastReport("report");
        // The server sees ids as strings, so 1012 arrives as "1012".
        assertEquals("1012", sent.get("articleId"));
        assertEquals("政治敏感", sent.get("reportTitle"));
    }

    @Test
    public void aChapterReportSendsTheChapterId() {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent(ReportActivity.class, -1, 101203)).setup().get();
        TextView first = report.findViewById(R.id.tv_title1);
        assertTrue(TestSupport.waitFor(() -> first.getText().length() > 0));
        first.performClick();
        report.findViewById(R.id.tv_report).performClick();
        assertTrue(TestSupport.waitFor(report::isFinishing));
        Map<String, Object> sent = ApiServer.lastReport("report");
        assertEquals("101203", sent.get("chapterId"));
        // With book id -1 the report carries the chapter id but no articleId key.
        assertTrue(!sent.containsKey("articleId"));
    }

    @Test
    public void aChapterErrorSendsTheTickedTypesWithTheRemark() {
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, intent(ErrorActivity.class, 1012, 101202)).setup().get();
        TextView third = error.findViewById(R.id.tv_title3);
        assertTrue(TestSupport.waitFor(() -> "错别字多".equals(third.getText().toString())));
        // Only the third row is tapped, yet the sent title lists two types, each followed by a
        // comma. So the first type is already ticked when the screen opens.
        error.findViewById(R.id.ll_title3).performClick();
        ((EditText) error.findViewById(R.id.edittext_remark)).setText("第三段重复");
        ((EditText) error.findViewById(R.id.edittext_contact)).setText("13900000000");
        TestSupport.allowNextToast();
        error.findViewById(R.id.tv_report).performClick();
        assertTrue(TestSupport.waitFor(error::isFinishing));
        assertEquals("提交报错成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = ApiServer.lastReport("error");
        assertEquals("101202", sent.get("chapterId"));
        assertEquals("内容空白,错别字多,", sent.get("errorTitle"));
        assertEquals("第三段重复", sent.get("remark"));
        assertEquals("13900000000", sent.get("contact"));
    }
}
