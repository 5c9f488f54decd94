/*
 * Downloads book files into the app's "download" files folder through HttpEngine and passes the
 * download callbacks on to one of three listener interfaces declared here. Each constructor sets a
 * single listener and leaves the other two null. An instance may therefore only call the methods
 * that use its listener: downloadCaptureIndex uses DownloadListener, downloadChapter and
 * downloadChapterAudio use DownloadCaptureListener, and downloadFont uses DownloadFontListener.
 * Index, font and audio downloads first check whether the target file exists; if it does, they
 * report finish at once without a network call. Book data goes under novel/<bookId>/ and fonts
 * under font/.
 */
package com.valrovel.cn.read.util;

import android.util.Log;

import com.valrovel.baseutils.FileUtils2;
import com.valrovel.myokhttp.HttpEngine;

import java.io.File;
import java.io.IOException;

/**
 * desc:下载工具类
 */
public class DownLoadUtils {

    /**
     * Exactly one of these three fields is set per instance, by the constructor that takes it.
     */
    private DownloadListener downloadListener;
    private DownloadFontListener fontListener;
    private DownloadCaptureListener captureListener;

    public DownLoadUtils(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public DownLoadUtils(DownloadFontListener fontListener) {
        this.fontListener = fontListener;
    }

    public DownLoadUtils(DownloadCaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    /**
     * 下载页面对照表
     */
    public void downloadCaptureIndex(String captureIndexUrl, int bookId) {
        // Example: bookId 7 gives download/novel/7/index.json under the files folder, and the same
        // path serves as the cache check below.
        File file = new File(FileUtils2.getFilesFile("download"), "novel" + "/" + bookId + "/" + "index.json");
        if (file.exists()) {
            // On a cache hit the second argument is the request URL, while after a download it is
            // the filePath value HttpEngine passes, so the listener cannot treat it as a file path
            // in both cases.
            downloadListener.onFinish(file, captureIndexUrl);
            return;
        }
        // Start is only logged; a failure is also passed on to the listener.
        HttpEngine.getInstance().download(captureIndexUrl, file, new com.valrovel.myokhttp.DownloadListener() {
            @Override
            public void onStart(String s) {
                Log.d("nms", "downloadFile, onFailure ");
            }

            @Override
            public void onError(String s) {
                Log.d("nms", "downloadFile, onStart");
                downloadListener.onError();
            }

            @Override
            public void onFinish(File file, String filePath) {
                downloadListener.onFinish(file, filePath);
            }

            @Override
            public void onProgress(int s, String filePath) {

            }

            @Override
            public void onFileSaved(File file, String filePath) throws IOException {

            }
        });
    }

    /**
     * 下载章节内容
     */
    public void downloadChapter(String url, int bookId, int chapterId) {
        // The chapter id and ".json" are appended straight to the base, so the base must end with
        // its own separator: a base ending in "content/" with chapterId 3 gives "content/3.json".
        String mUrl = url + chapterId + ".json";
        // Saved as novel/<bookId>/<chapterId>capture.json, e.g. novel/7/3capture.json. There is no
        // exists() check here, so every call downloads the chapter again.
        File file = new File(FileUtils2.getFilesFile("download"), "novel" + "/" + bookId + "/" + chapterId + "capture.json");
        HttpEngine.getInstance().download(mUrl, file, new com.valrovel.myokhttp.DownloadListener() {
            @Override
            public void onStart(String s) {
                // Reports the chapter id of this request rather than the string HttpEngine passes
                // in s.
                captureListener.onStart(chapterId);
            }

            @Override
            public void onError(String s) {
                captureListener.onError();
            }

            @Override
            public void onFinish(File file, String filePath) {
                captureListener.onFinish(file, filePath);
            }

            @Override
            public void onProgress(int s, String filePath) {

            }

            @Override
            public void onFileSaved(File file, String filePath) throws IOException {

            }
        });
    }


    /**
     * 下载字体文件
     */
    public void downloadFont(String fontUrl, String fontName) {
        // The local name is the URL's last "/" segment: "a/b/kai.ttf" gives font/kai.ttf.
        // String.split drops trailing empty strings, so "a/b/" would give "b".
        File file = new File(FileUtils2.getFilesFile("download"), "font" + "/" + (fontUrl.split("/"))[(fontUrl.split("/")).length - 1]);
        if (file.exists()) {
            // A cached font reports finish with no onStart or onProgress call before it.
            fontListener.onFinish();
            return;
        }

        HttpEngine.getInstance().download(fontUrl, file, new com.valrovel.myokhttp.DownloadListener() {
            @Override
            public void onStart(String s) {
                fontListener.onStart();
            }

            @Override
            public void onError(String s) {
                fontListener.onError();
            }

            @Override
            public void onFinish(File file, String filePath) {
                fontListener.onFinish();
            }

            @Override
            public void onProgress(int s, String filePath) {
                // HttpEngine's progress value is passed through unchanged.
                fontListener.onProgress(s);
            }

            @Override
            public void onFileSaved(File file, String filePath) throws IOException {

            }
        });
    }

    /**
     * 下载音频文件
     */
    public void downloadChapterAudio(String url, int bookId, int capter_id) {
        // Example: bookId 7 and capter_id 3 give novel/7/3captureAudio.mp3, next to that chapter's
        // text file.
        File file = new File(FileUtils2.getFilesFile("download"), "novel" + "/" + bookId + "/" + capter_id + "captureAudio.mp3");
        if (file.exists()) {
            // As with the index, a cache hit reports the request URL as the second argument.
            captureListener.onFinish(file, url);
            return;
        }
        HttpEngine.getInstance().download(url, file, new com.valrovel.myokhttp.DownloadListener() {
            @Override
            public void onStart(String s) {

            }

            @Override
            public void onError(String s) {
                captureListener.onError();
            }

            @Override
            public void onFinish(File file, String filePath) {
                captureListener.onFinish(file, filePath);
            }

            @Override
            public void onProgress(int s, String filePath) {

            }

            @Override
            public void onFileSaved(File file, String filePath) throws IOException {

            }
        });
    }

    /**
     * 下载字体回调接口
     */
    public interface DownloadFontListener {

        void onStart();

        void onProgress(int progress);

        void onFinish();

        void onError();
    }

    /**
     * 下载接口
     */
    public interface DownloadListener {

        void onFinish(File file, String filePath);

        void onError();
    }

    /**
     * 下载章节接口
     */
    public interface DownloadCaptureListener {

        /**
         * Receives the chapter id given to downloadChapter; downloadChapterAudio never calls it.
         */
        void onStart(int chaptureIndex);

        void onFinish(File file, String filePath);

        void onError();
    }
}
