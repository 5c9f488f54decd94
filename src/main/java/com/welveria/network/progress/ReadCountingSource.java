/*
 * Forwards each read to the delegate, adds up the bytes read and, after each read that returns
 * data, posts a ReadProgressUpdater to the main thread.
 */
package com.welveria.network.progress;

import com.welveria.network.util.MainThreadExecutor;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

// 统计读取的字节数并在主线程通知下载进度
 class ReadCountingSource extends ForwardingSource {

    final ProgressResponseBody responseBody;

    long bytesRead = 0L;//正在下载的

    long totalBytes = 0L;//文件总大小

    ReadCountingSource(ProgressResponseBody ProgreResponseBody, Source delegate) {
        super(delegate);
        responseBody = ProgreResponseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesReadTemp = super.read(sink, byteCount);//真实读取信息   本次读取一共多少  一次读取大小大小
        if (responseBody.listener != null) {
            // Length is fetched on the first read. An unknown length of -1 is not fetched again,
            // and the check below then blocks every update; a length of 0 is fetched again on each
            // read.
            if (totalBytes == 0) {
                totalBytes = responseBody.contentLength();//第一次进入 首次读取 获取全部长度
            }
            //记录读取的大小
            bytesRead += bytesReadTemp != -1 ? bytesReadTemp : 0;
            //读取完成 返回-1
            if (bytesReadTemp == -1) {
                // End of stream adds nothing and posts nothing, so the last update comes from the
                // final read that returned data.
                return bytesReadTemp;
            }
            if (totalBytes > 0) {

                MainThreadExecutor.post(new ReadProgressUpdater(this));
            }
        }
        return bytesReadTemp;
    }

}
