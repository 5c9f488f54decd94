/*
 * Downloads an app package to one fixed file and forwards its progress to a single optional
 * listener. Two paths reach downloadApp: a start command with a "url" extra, and a bound client
 * calling startDownloadApp. The listener is held by the service, so a listener set through the
 * binder also hears downloads started by command.
 */
package com.valrovel.cn.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.valrovel.baseutils.FileUtils2;
import com.valrovel.myokhttp.HttpEngine;

import java.io.File;
import java.io.IOException;

public class DownloadService extends Service {

    /**
     * Set only through MyBinder.setListener and may stay null, so every download callback checks
     * it first.
     */
    private DownloadListener listener;
    private MyBinder binder;

    public class MyBinder extends Binder {

        private Runnable runnable;

        public Runnable getRunnable() {
            return runnable;
        }

        public void setRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        public void setListener(DownloadListener downloadListener) {
            listener = downloadListener;
        }

        /**
         * A binder request is dropped while no listener is set; the start-command path has no such
         * check.
         */
        public void startDownloadApp(String url) {
            if (listener == null) return;
            downloadApp(url);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        binder = new MyBinder();
        return binder;
    }

    public interface DownloadListener {

        void onStart();

        void onFail();

        void onFinish();

        void onProgress(int position);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String url = intent.getStringExtra("url");
            downloadApp(url);
        }
        // The service is not recreated after being killed unless start commands are pending.
        return START_NOT_STICKY;
    }

    private void downloadApp(String url) {
        File file = new File(FileUtils2.getFilesFile("download"), "newApp.apk");
        // Any earlier newApp.apk is deleted first, so the download begins with no file at the
        // target path.
        if (file.exists()) {
            file.delete();
        }
        HttpEngine.getInstance().download(url, new File(FileUtils2.getFilesFile("download"), "newApp.apk"), new com.valrovel.myokhttp.DownloadListener() {
            @Override
            public void onStart(String tag) {
                if (listener != null) listener.onStart();
            }

            @Override
            public void onFinish(File file, String tag) {
                if (listener != null) listener.onFinish();
            }

            @Override
            public void onFileSaved(File file, String tag) throws IOException {
            }

            @Override
            public void onProgress(int progress, String tag) {
                if (listener != null) listener.onProgress(progress);
            }

            @Override
            public void onError(String e) {
                // The error text is dropped; the listener is only told that the download failed.
                if (listener != null) listener.onFail();
            }
        });
    }
}
