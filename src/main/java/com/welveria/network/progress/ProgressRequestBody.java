/*
 * Wraps an OkHttp request body so that its bytes pass through a WriteCountingSink, which reports
 * upload progress to the ProgressCallback; content type and length come unchanged from the wrapped
 * body.
 */
package com.welveria.network.progress;

import com.welveria.network.callback.ProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate2;
    /**
     * Read directly by WriteCountingSink; when null, writes are forwarded without counting or
     * notifications.
     */
    ProgressCallback listener2;
    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody responseBody, ProgressCallback listener2Temp) {
        delegate2 = responseBody;
        listener2 = listener2Temp;
    }

    @Override
    public MediaType contentType() {
        return delegate2.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate2.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        bufferedSink = Okio.buffer(wrapSink(sink));

        //请求
        delegate2.writeTo(bufferedSink);
        // The flush is required: the delegate writes into this buffer, and without it the last
        // bytes would never reach the counting sink or the network.
        bufferedSink.flush();//刷新
    }

    private Sink wrapSink(Sink sink) {
        return new WriteCountingSink(this, sink);
    }
}
