/*
 * Progress and result callbacks for HttpEngine.download; progress is a percentage, and onError
 * receives the URL rather than a message.
 */
package com.valrovel.myokhttp;

import java.io.File;
import java.io.IOException;

public interface DownloadListener {

    void onStart(String url);

    void onFileSaved(File localFile, String url) throws IOException;

    void onFinish(File localFile, String url);

    void onError(String error);

    void onProgress(int progress, String url);
}
