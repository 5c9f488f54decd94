package com.valrovel.myokhttp.interfaces;

import com.valrovel.myokhttp.HttpResponse;

import okhttp3.Call;

/**
 * Receives the results of HttpEngine requests. netSuccess and netError run on the main thread;
 * removeCall and addRunnable may be called from OkHttp's callback thread.
 */
public interface NetCallback {

    void addCall(Call call);

    void removeCall(Call call);

    void addRunnable(Runnable runnable);

    void netSuccess(int requestCode, HttpResponse response);

    void netError(int requestCode, Throwable throwable);
}
