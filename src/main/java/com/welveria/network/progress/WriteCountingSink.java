/*
 * Forwards each write to the delegate first, then counts the bytes and posts a
 * WriteProgressUpdater to the main thread when a positive total length is known.
 */
package com.welveria.network.progress;

import com.welveria.network.util.MainThreadExecutor;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

// 统计写入的字节数并在主线程通知上传进度
 class WriteCountingSink extends ForwardingSink {
    final ProgressRequestBody requestBody;             //进度定义

    long bytesWritten = 0L;//写入

    long totalBytes = 0L;//总大小


    WriteCountingSink(ProgressRequestBody ProgreRequestBody, Sink delegate) {
        super(delegate);
        requestBody = ProgreRequestBody;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // A length of -1 disables notifications for good, while a length of 0 is fetched again on
        // the next write.
        if (requestBody.listener2 != null) {
            //第一次进入   首次写入 先获取全部长度
            if (totalBytes == 0) {
                //获取全部长度
                totalBytes = requestBody.contentLength();
            }
            //记录写入的大小
            bytesWritten += byteCount;
            if (totalBytes > 0) {
                //通知进度
                MainThreadExecutor.post(new WriteProgressUpdater(this));
            }
        }
    }
}
