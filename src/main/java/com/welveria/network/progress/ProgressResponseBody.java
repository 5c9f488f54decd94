package com.welveria.network.progress;

import com.welveria.network.callback.ProgressCallback;

import okhttp3.d0;
import okhttp3.v;

import okio.m0;
import okio.o;
import okio.z;

 //返回的数据体
 public class ProgressResponseBody extends d0 {

    private final d0 delegate;
    ProgressCallback listener;

    public ProgressResponseBody(d0 responseBody, ProgressCallback listenerTemp) {
        delegate = responseBody;
        listener = listenerTemp;
    }

    // 这里最主要的是接收 ReadCountingSource 中 read 完成的字节数
    private m0 wrapSource(m0 source) {
        return new ReadCountingSource(this, source);
    }

    private o bufferedSource;

    /**
     * Wrapping happens once; every later call returns the same counting source, so bytes are never
     * counted twice.
     */
    @Override
    public o W() {
        if (bufferedSource == null) {
            bufferedSource = z.d(wrapSource(delegate.W()));
        }

        return bufferedSource;
    }

    @Override
    public long t() {
        return delegate.t();
    }

    @Override
    public v v() {
        return delegate.v();
    }

}
