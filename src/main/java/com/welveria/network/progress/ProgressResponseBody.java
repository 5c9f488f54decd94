/*
 * Wraps an OkHttp response body so that reads go through a ReadCountingSource, which reports
 * download progress to the ProgressCallback; length and content type come from the wrapped body.
 */
package com.welveria.network.progress;

import com.welveria.network.callback.ProgressCallback;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

 //返回的数据体
 public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody delegate;
    /**
     * Read directly by ReadCountingSource; when null, no progress is posted.
     */
    ProgressCallback listener;

    public ProgressResponseBody(ResponseBody responseBody, ProgressCallback listenerTemp) {
        delegate = responseBody;
        listener = listenerTemp;
    }

    // 这里最主要的是接收 ReadCountingSource 中 read 完成的字节数
    private Source wrapSource(Source source) {
        return new ReadCountingSource(this, source);
    }

    private BufferedSource bufferedSource;

    @Override
    public BufferedSource source() {
        // Built once and cached so every caller reads through the same counting source and buffer;
        // a second wrapper would count from zero and lose bytes already buffered.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }

        return bufferedSource;
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

}
