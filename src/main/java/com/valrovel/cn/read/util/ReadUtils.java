/*
 * Static helpers for stored reading data. Book details and the bookshelf are saved and loaded
 * through SaveHelper under fixed keys, and a book's chapter map is read from a JSON file whose
 * path SaveHelper holds. The class also builds the day string that scopes the stored reading time,
 * and checks by class name whether a service is running.
 */
package com.valrovel.cn.read.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Time;
import android.util.Log;

import com.google.gson.Gson;
import com.valrovel.baseutils.FileUtils2;
import com.valrovel.cn.read.model.BookShelfBean;
import com.valrovel.cn.read.model.ContentListBean;
import com.valrovel.cn.read.model.NovelBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * desc:
 */
public class ReadUtils {
    public static final String TAG = "ReadUtils";

    /**
     * 保存书详情
     */
    public static void saveDetail(Context context, NovelBean.DataBean detail) {
        // Key example: article id 12 gives "12NOVEL_DETAIL", which getDetail finds only when
        // called with 12 as bookId.
        SaveHelper.saveObject(context, detail.getArticleId() + "NOVEL_DETAIL", detail);
    }

    /**
     * 获取书详情
     */
    public static NovelBean.DataBean getDetail(Context context, int bookId) {
        NovelBean.DataBean detailBean = (NovelBean.DataBean) SaveHelper.getObject(context, bookId + "NOVEL_DETAIL");
        return detailBean;
    }

    /**
     * 保存书架
     */
    public static void saveBookShelf(Context context, BookShelfBean bookShelfBean) {
        // The whole shelf is stored under one fixed key.
        SaveHelper.saveObject(context, "BOOK_SHELF", bookShelfBean);
    }

    /**
     * 获取书架
     */
    public static BookShelfBean getBookShelf(Context context) {
        BookShelfBean bookShelfBean = (BookShelfBean) SaveHelper.getObject(context, "BOOK_SHELF");
        return bookShelfBean;
    }

    /**
     * 书籍章节内容
     */
    public static Map<Integer, String> getCaptures(Context context, int bookId) {
        try {
            // The path is stored under "<bookId>NOVEL_CONTENT_PATH", e.g. "7NOVEL_CONTENT_PATH".
            // The file's JSON is parsed by Gson into ContentListBean, and that bean's chapter map
            // is returned.
            String content = SaveHelper.getString(context, bookId + "NOVEL_CONTENT_PATH");
            Log.d(TAG, "novelContentPath = " + content);
            String contentString = FileUtils2.readFileTrimmed(content);
            Log.d(TAG, "contentString = " + contentString);
            ContentListBean contentList = (new Gson()).fromJson(contentString, ContentListBean.class);
            return contentList.getChapters();
        } catch (Exception e) {
            Log.e(TAG, "getCaptures failed for bookId = " + bookId, e);
            return Collections.emptyMap();
        }
    }

    /**
     * Collects the chapter keys in the map's iteration order; an empty or failed read gives an
     * empty list.
     */
    public static List<Integer> getKeyList(Context context, int bookId) {
        List<Integer> integerList = new ArrayList<>();
        Map<Integer, String> captures = ReadUtils.getCaptures(context, bookId);
        if (captures != null) {
            Set<Integer> integers = captures.keySet();
            for (Integer i : integers) {
                integerList.add(i);
                Log.d(TAG, "key = " + i);
            }
        }
        return integerList;
    }

    public static String getTimeString() {
        Time time = new Time();
        time.setToNow();
        // Time.month counts from 0, so this string only compares correctly with strings built the
        // same way, as in getReadTime.
        return time.year + "/" + time.month + "/" + time.monthDay;
    }

    /**
     * 获取今天的阅读时间（分钟）
     */
    public static String getReadTime(Context context) {
        // The stored time counts only when KEY_TODAY matches today's string; on any other day the
        // result is "0".
        if (Objects.equals(getTimeString(), SaveHelper.getString(context, "KEY_TODAY"))) {
            long preReadTime = SaveHelper.getLong(context, "KEY_READ_TIME");
            Log.d("nms", "preReadTime = " + preReadTime);
            // Integer division floors to whole minutes: 150000 ms gives "2".
            return preReadTime / 60000 + "";
        } else {
            return "0";
        }
    }

    /**
     * 判断服务是否运行
     *
     * @param serviceName 需要检测的serviceNam e
     */
    public static boolean isServiceRunning(Context mContext, String serviceName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

        // Only up to 30 running services are checked.
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(30);

        if (!(serviceList.size() > 0)) {
            return false;
        }
        Log.e("OnlineService：", serviceName);
        for (int i = 0; i < serviceList.size(); i++) {
            Log.e("serviceName：", serviceList.get(i).service.getClassName());
            // contains matches any class name holding serviceName, so a short name can match other
            // services as well. An empty service list has already returned false above.
            if (serviceList.get(i).service.getClassName().contains(serviceName)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
