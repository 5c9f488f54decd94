/*
 * Downloads a book's chapters one after another on the IntentService worker thread. An intent
 * names a book and a starting position in the chapter list. The chapter at that position is
 * downloaded, and when it finishes onHandleIntent is called again directly with the next position,
 * until the limit fixed on the book's first run is reached. Progress goes out as
 * "ACTION_TYPE_DOWNLOAD " local broadcasts: type 1 when a chapter starts and type 2 once the last
 * one has finished. The book detail, chapter map and id list are cached in fields and cleared when
 * a different book is requested.
 */
package com.valrovel.cn.read.util;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valrovel.cn.read.model.NovelBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class MyIntentService extends IntentService {

    /**
     * Extra keys. CAPTURE_ID holds a position in the chapter list, not a chapter id.
     */
    public static final String BOOK_ID = "BOOK_ID";
    public static final String CAPTURE_ID = "CAPTURE_ID";

    private LocalBroadcastManager broadcastManager;

    private int bookId;
    private NovelBean.DataBean detail;
    private Map<Integer, String> captures;
    private Set<Integer> chapterKeys;
    private List<Integer> chapterIds;
    private int lastChapterIndex;
    private int lastCaptureId;
    private boolean preFifty = true, busy;
    private boolean firstRun = true;

    public MyIntentService() {
        super("MyIntentService");
    }

    private void sendCaptureBroadcast(int chaptureId, int type, int bookId) {
        // The action string ends with a space, so receivers must register that exact string.
        Intent intent = new Intent("ACTION_TYPE_DOWNLOAD ");
        intent.putExtra("chaptureId", chaptureId);
        intent.putExtra("bookId", bookId);
        intent.putExtra("type", type);
        // captures must already be loaded; onHandleIntent loads it before any download can start.
        intent.putExtra("chaptureSize", captures.size());
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int requestedBookId = intent.getIntExtra(BOOK_ID, 0);
        // Switching books drops every cached value, so the limit is worked out again for the new
        // book.
        if (requestedBookId != bookId) {
            detail = null;
            captures = null;
            chapterKeys = null;
            chapterIds = null;
            firstRun = true;
        }
        bookId = requestedBookId;
        // Only used on a first run. Chained sub-intents carry no preFifty extra, so they read the
        // default true.
        preFifty = intent.getBooleanExtra("preFifty", true);
        final int captureId = intent.getIntExtra(CAPTURE_ID, 0);
        if (detail == null) {
            detail = ReadUtils.getDetail(this, bookId);
        }
        if (captures == null) {
            captures = ReadUtils.getCaptures(this, bookId);
        }
        if (firstRun) {
            // The limit is fixed on the first run only. With preFifty the chain stops after
            // position 50, so at most 51 chapters; otherwise it runs to the last chapter.
            lastChapterIndex = preFifty ? Math.min(50, captures.size() - 1) : captures.size() - 1;
            firstRun = false;
        }
        DownLoadUtils loadUtils = new DownLoadUtils(new DownLoadUtils.DownloadCaptureListener() {

            @Override
            public void onStart(int chaptureIndex) {
                // Broadcasts this request's position, not the chapter id passed in chaptureIndex.
                sendCaptureBroadcast(captureId, 1, bookId);
            }

            @Override
            public void onError() {
                // The chain stops here; the panel's pause and resume start it again from this
                // chapter, the last one reported.
            }

            @Override
            public void onFinish(File file, String filePath) {
                // Example: with a limit of 50, finishing position 49 starts 50, and finishing 50
                // broadcasts type 2 with position 51.
                if (captureId < lastChapterIndex) {
                    Intent subIntent = new Intent();
                    subIntent.putExtra(BOOK_ID, bookId);
                    subIntent.putExtra(CAPTURE_ID, captureId + 1);
                    // The direct call bypasses the intent queue, so each next chapter is started
                    // nested inside the previous download's callback.
                    onHandleIntent(subIntent);
                } else {
                    sendCaptureBroadcast(captureId + 1, 2, bookId);
                }
            }
        });
        if (chapterKeys == null)
            chapterKeys = captures.keySet();
        if (chapterIds == null) {
            chapterIds = new ArrayList<>();
            // Positions map to chapter ids in the key set's iteration order.
            for (int i : chapterKeys)
                chapterIds.add(i);
        }
        // An out-of-range position downloads nothing and sends no broadcast. With no chapters the
        // list is empty and the limit is -1, since min(50, 0 - 1) is -1, so nothing runs.
        if (chapterIds.size() - 1 >= captureId)
            loadUtils.downloadChapter(detail.getChapterContentUrl(), bookId, chapterIds.get(captureId));
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

}
