package com.welveria.network.callback;

import androidx.annotation.MainThread;

/**
 * 网络请求回调，所有回调均在主线程执行
 */
public interface Callback<ResultType> {

    /**
     * 请求响应成功的时候回调
     * 当ResultType为String时，result为后台返回的原始字符串；
     * 否则result为按ResultType解析后的实体。
     *
     * @param result 解析后的结果
     */
    @MainThread
    void onSuccess(ResultType result);

    /**
     * 请求响应出现任何问题的时候回调
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @MainThread
    void onError(int code, String msg);

    /**
     * 请求执行结束后回调该方法，无论成功或是失败，此时可以取消加载框。
     */
    @MainThread
    void onComplete();

    /**
     * 请求发起的时候回调
     */
    @MainThread
    void onStart();

    /**
     * 请求被取消的时候回调
     */
    @MainThread
    void onCancel();
}
