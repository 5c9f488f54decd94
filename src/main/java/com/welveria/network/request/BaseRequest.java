package com.welveria.network.request;

import android.text.TextUtils;

import com.valrovel.baseutils.ApiHosts;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.welveria.network.NetworkClient;
import com.welveria.network.callback.Callback;
import com.welveria.network.lifecycle.RequestManager;
import com.welveria.network.loading.LoadingController;
import com.welveria.network.response.ResponseHandler;
import com.welveria.network.type.RequestType;
import com.welveria.network.util.HttpUtils;
import com.welveria.network.util.MainThreadExecutor;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求基类: builds the request for its type, sends it through the NetworkClient and hands the
 * result to a ResponseHandler, which calls back on the main thread.
 */
public abstract class BaseRequest implements Request {

    private final Callback callback;
    private final RequestType type;

    private final Map<String, Object> params = new HashMap<>();
    private final Map<String, String> files = new HashMap<>();
    private final Map<String, Set<String>> headers = new HashMap<>();

    /**
     * When set, the call is cancelled together with the other calls of this tag.
     */
    private Object tag;
    private LoadingController loadingPage;

    /**
     * The arguments of the last exe, used again by retry.
     */
    private Object[] lastParams;

    public <EntityType> BaseRequest(Callback<EntityType> callback, RequestType type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public Request addHeader(String key, String value) {
        Set<String> values = headers.get(key);
        if (values == null) {
            values = new LinkedHashSet<>();
            headers.put(key, values);
        }
        values.add(value);
        return this;
    }

    @Override
    public Request put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Sent only by UPLOAD requests.
     */
    @Override
    public Request putFile(String fileKey, String fileName) {
        files.put(fileKey, fileName);
        return this;
    }

    @Override
    public Request setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public Request setLoadingPage(LoadingController loadingPage) {
        this.loadingPage = loadingPage;
        if (loadingPage != null) {
            loadingPage.setRetryCallback(this);
        }
        return this;
    }

    /**
     * Does nothing here; subclasses put the parameters they build from the arguments of exe.
     */
    @Override
    public void onSetupParams(Object... parames) {
    }

    @Override
    public Call exe(Object... parames) {
        lastParams = parames;
        onSetupParams(parames);

        if (callback != null) {
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
        }

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        String url = buildUrl(getApi());
        switch (type) {
            case GET:
                builder.url(HttpUtils.appendQueryParams(params, url)).get();
                break;
            case POST_FORM:
                builder.url(url).post(HttpUtils.buildFormBody(params));
                break;
            case UPLOAD:
                builder.url(url).post(HttpUtils.buildMultipartBody(params, files));
                break;
            case POST_JSON:
            default:
                builder.url(url).post(HttpUtils.buildJsonBody(params));
                break;
        }
        HttpUtils.addHeaders(builder, headers);
        // The callback is the OkHttp tag, so ProgressInterceptor can report progress to a
        // ProgressCallback.
        builder.tag(callback);

        final Call call = NetworkClient.getInstance().getClient().newCall(builder.build());
        final Object requestTag = tag;
        if (requestTag != null) {
            RequestManager.getInstance().addRequest(requestTag, call);
        }
        final ResponseHandler handler = ResponseHandler.create().setLoadingPage(loadingPage);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                removeRequest(requestTag, call);
                handler.handleException(e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                removeRequest(requestTag, call);
                handler.handleResponse(response, callback);
            }
        });
        return call;
    }

    @Override
    public Call retry() {
        return exe(lastParams == null ? new Object[0] : lastParams);
    }

    /**
     * RequestManager is used on the main thread, where Activities and Views cancel their calls.
     */
    private static void removeRequest(final Object tag, final Call call) {
        if (tag == null) {
            return;
        }
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                RequestManager.getInstance().removeRequest(tag, call);
            }
        });
    }

    /**
     * A full URL is used as it is; a path goes after the chosen API host, or the first one while
     * none has been chosen.
     */
    private static String buildUrl(String api) {
        if (api.startsWith("http://") || api.startsWith("https://")) {
            return api;
        }
        String host = SpUtils.getString2(AppConstants.HOST_KEY, "");
        if (TextUtils.isEmpty(host)) {
            host = ApiHosts.apiHosts.get(0);
        }
        return host + api;
    }
}
