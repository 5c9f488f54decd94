package com.welveria.network.progress;

import com.welveria.network.callback.ProgressCallback;

import java.io.IOException;

import okhttp3.b0;
import okhttp3.v;

import okio.k0;
import okio.n;
import okio.z;

public class ProgressRequestBody extends b0 {

    private final b0 delegate2;
    ProgressCallback listener2;
    private n bufferedSink;

    public ProgressRequestBody(b0 responseBody, ProgressCallback listener2Temp) {
        delegate2 = responseBody;
        listener2 = listener2Temp;
    }

    @Override
    public v b() {
        return delegate2.b();
    }

    @Override
    public long a() throws IOException {
        return delegate2.a();
    }

    @Override
    public void r(n sink) throws IOException {
        if (bufferedSink == null)
            bufferedSink = z.c(wrapSink(sink));

        //请求
        delegate2.r(bufferedSink);
        // Flush pushes bytes still held in the buffered wrapper through the counting sink before
        // returning.
        bufferedSink.flush();//刷新
    }

    private k0 wrapSink(k0 sink) {
        return new WriteCountingSink(this, sink);
    }
}
