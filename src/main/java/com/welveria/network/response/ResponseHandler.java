/*
 * Turns an OkHttp outcome into callback events on the main thread: handleException maps an
 * IOException to an error code or a cancel, and handleResponse parses a 200 body into the
 * callback's generic type or reports an error. Each event is posted to a main-looper Handler, and
 * in both paths onComplete is posted last.
 */
package com.welveria.network.response;

import android.os.Handler;
import android.os.Looper;

import com.welveria.network.NetworkClient;
import com.welveria.network.NetworkSettings;
import com.welveria.network.callback.Callback;
import com.welveria.network.loading.LoadingController;
import com.welveria.network.util.GenericTypeUtils;
import com.welveria.network.util.JsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 响应处理类，解析结果并在主线程回调
 */
public final class ResponseHandler {

    public static ResponseHandler create() {

        return new ResponseHandler();
    }

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread calls
     * handleException or handleResponse.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadingController loadingPage;

    private ResponseHandler() {

    }

    public ResponseHandler setLoadingPage(LoadingController loadingPage) {
        this.loadingPage = loadingPage;
        return this;
    }

    /**
     * 处理请求出异常的情况
     *
     * @param e        e
     * @param callback 回调
     * @param <EntityType>    Json解析
     */
    public <EntityType> void handleException(IOException e, final Callback<EntityType> callback) {
        // ConnectException is a subclass of SocketException, so it must be tested before the
        // SocketException branch, or connection failures would be reported as cancels.
        if (e instanceof SocketTimeoutException) {
            notifyError(0, selectMessage( "网络超时", e.getMessage()), callback);
            // A timeout is the only case that also clears cookies, done right after error code 0
            // is posted.
            NetworkClient.getInstance().getSettings().clearCookies();
        } else if (e instanceof ConnectException) {
            notifyError(1, selectMessage( "网络连接失败", e.getMessage()), callback);
        } else if (e instanceof UnknownHostException) {
            notifyError(2, selectMessage( "网络异常", e.getMessage()), callback);
        } else if (e instanceof SocketException) {
            // Any other SocketException is reported through onCancel, with no error code.
            notifyCancel(callback);
        }else {
            notifyError(3, selectMessage( "系统繁忙，请稍后再试", e.getMessage()), callback);
        }
        notifyComplete(callback);
    }

    private String selectMessage(String releaseMsg, String debugMsg) {
        // In debug mode the raw exception or HTTP message is shown, which may be null; otherwise
        // the fixed user-facing text is used.
        if (NetworkSettings.config != null && NetworkSettings.config.debug) {
            return debugMsg;
        } else {
            return releaseMsg;
        }
    }

    /**
     * 处理请求响应的情况
     *
     * @param response 返回
     * @param callback 回调
     * @param <T>      Json解析
     */
    public <T> void handleResponse(Response response, final Callback<T> callback) {
        // 解析结果
        if (response.code() == 200) {
            // Any exception thrown while reading or parsing becomes error code 3 rather than
            // reaching the caller.
            try {
                parseResponse(response, callback);
            } catch (Exception e) {
                notifyError(3, selectMessage( "系统繁忙，请稍后再试", e.getMessage()), callback);
            }
        } else {
            // Any status other than exactly 200 is an error whose code is the HTTP status, so a
            // 201 reaches onError with code 201.
            notifyError(response.code(), selectMessage( "系统繁忙，请稍后再试", response.message()), callback);
        }
        // 完成请求回调
        notifyComplete(callback);
    }


    private <EntityType> void parseResponse(Response response, final Callback<EntityType> callback) throws IOException {
        // 请求成功,解析结果
        EntityType resEntity = null;
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // The body is read to a string before the callback is checked, so it is consumed even
            // when no callback is given.
            String responseContent = responseBody.string();
            if (callback != null) {
                // The target type is resolved from the callback's class; a null or Void result
                // skips parsing, and onSuccess then receives null.
                Type type = GenericTypeUtils.findGenericArgument(callback.getClass(), Callback.class);
                if (type == null || type == Void.class) {
                    //不需要解析结果
                } else {
                    if (type == String.class) {
                        resEntity = (EntityType) responseContent;
                    } else {
                        resEntity = JsonUtils.fromJson(responseContent, type);
                        // A null parse result is reported as error code 5, and onSuccess is not
                        // posted.
                        if (resEntity == null) {
                            //空数据
                            notifyError(5, selectMessage( "系统繁忙，请稍后再试", "data is null"), callback);
                            return;
                        }
                    }
                }
            }
            dispatchSuccess(resEntity,callback);
        } else {
            // A 200 response with no body object gives error code 4.
            notifyError(4, selectMessage( "系统繁忙，请稍后再试", "empty response body"), callback);
        }
    }


    /**
     * 接口错误
     *
     * @param code code
     * @param msg  msg 提示语
     * @param callback  callback
     * @param <EntityType>     <T>
     */
    private <EntityType> void notifyError(final int code, final String msg, final Callback<EntityType> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                // With a loading page set, the callback's onError is never called; only the page
                // shows its error state.
                if (loadingPage != null) {
                    loadingPage.showError();
                } else if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    /**
     * 接口成功
     *
     * @param resEntity
     * @param callback
     * @param <EntityType>
     */
    private <EntityType> void dispatchSuccess(final EntityType resEntity, final Callback<EntityType> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                // Unlike errors and cancels, a success reaches both the loading page and the
                // callback.
                if (loadingPage != null) {
                    loadingPage.onSuccess();
                }
                if (callback != null) {
                    callback.onSuccess(resEntity);
                }
            }
        });
    }

    /**
     * 接口取消
     * @param callback
     * @param <EntityType>
     */
    private <EntityType> void notifyCancel(final Callback<EntityType> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (loadingPage != null) {
                    loadingPage.showError();
                } else if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * 接口执行完毕做一些收尾工作
     *
     * @param callback callback
     * @param <EntityType> entity
     */
    private <EntityType> void notifyComplete(final Callback<EntityType> callback) {
        // onComplete goes to the callback even when a loading page has taken the error or cancel.
        post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    private void post(Runnable runnable) {
        // The Handler runs posted tasks in the order they were posted, which keeps onComplete
        // after the result event.
        mainHandler.post(runnable);
    }
}
