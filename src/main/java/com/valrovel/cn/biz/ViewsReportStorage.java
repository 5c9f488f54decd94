/*
 * Counts screen creations in public static fields shared by every caller and sends the tallies to
 * the server. Each onCreate call adds one to views and records the class name. setArticleId and
 * setChapterId fill lastPageExtra. report() posts views, entry page, last screen and extra through
 * ViewsReportTask. Only a successful response resets the fields to their defaults.
 */
package com.valrovel.cn.biz;

import android.text.TextUtils;
import android.util.Log;

import com.valrovel.cn.network.task.ViewsReportTask;
import com.valrovel.cn.read.NovelDetailActivity;
import com.valrovel.cn.read.ReadingActivity;
import com.welveria.network.callback.SimpleCallback;

/**
 * 统计页面启动次数
 *
 */

public final class ViewsReportStorage {
    public static int views = 0;
    /**
     * Starts as LAST_PAGE and returns to it on every reset.
     */
    public static String entryPage = EntryPage.LAST_PAGE;
    public static String lastPage = null;
    public static final PageExtra lastPageExtra = new PageExtra();

    static void resetStorage() {
        clearState();
    }

    private static void clearState() {
        views = 0;
        entryPage = EntryPage.LAST_PAGE;
        lastPage = null;
        lastPageExtra.reset();
    }

    public static void onCreate(Class<?> clazz) {
        // Counts accumulate across screens until a successful report clears them.
        ViewsReportStorage.views++;
        ViewsReportStorage.lastPage = clazz.getName();
    }

    public static void report() {
        // The article and chapter ids are kept only when the last created screen is the detail or
        // reading activity. After any other screen they are zeroed before sending.
        if (!TextUtils.equals(lastPage, NovelDetailActivity.class.getName()) && !TextUtils.equals(lastPage
                , ReadingActivity.class.getName()))
            lastPageExtra.reset();

        new ViewsReportTask(new SimpleCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Log.e("TAG", "-> onSuccess " + data);
                // Clearing happens only here. After an error the counts stay, and the next report
                // sends them again with any new screens added.
                resetStorage();
            }

            @Override
            public void onError(int errCode, String errMessage) {
                Log.e("TAG", "-> onError code: " + errCode + " message: " + errMessage);
            }
        })
                .put("views", views)
                .put("entryPage", entryPage)
                .put("lastPage", lastPage)
                .put("lastPageExtra", lastPageExtra)
                .exe();
    }

    public static class PageExtra {
        public int articleId = 0;
        public int chapterId = 0;

        public void reset() {
            articleId = 0;
            chapterId = 0;
        }
    }

    public static class EntryPage {
        public static final String LAST_PAGE = "LAST_PAGE";
        public static final String H5= "H5";
        public static final String NEWCOMER= "NEWCOMER";
    }

    /**
     * Setting an article id clears the chapter id, so at most one of the two is nonzero.
     */
    public static void setArticleId(int articleId) {
        ViewsReportStorage.lastPageExtra.articleId = articleId;
        ViewsReportStorage.lastPageExtra.chapterId = 0;
    }

    /**
     * Mirrors setArticleId: the article id is zeroed so only the chapter id is reported.
     */
    public static void setChapterId(int chapterId) {
        ViewsReportStorage.lastPageExtra.articleId = 0;
        ViewsReportStorage.lastPageExtra.chapterId = chapterId;
    }
}
