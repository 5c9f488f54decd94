/*
 * Contract for a chainable request: the header, parameter, file, tag and loading-page setters
 * return the request itself, and exe takes varargs parameters and returns the OkHttp Call.
 */
package com.welveria.network.request;

import okhttp3.Call;

import com.welveria.network.loading.LoadingController;

/**
 * 网络请求接口
 */
public interface Request {

    Request addHeader(String key, String value);

    Request put(String key, Object value);

    Request putFile(String fileKey, String fileName);

    Request setTag(Object tag);

    Request setLoadingPage(LoadingController loadingPage);

    void onSetupParams(Object... parames);

    String getApi();

    Call exe(Object... parames);

    Call retry();
}
