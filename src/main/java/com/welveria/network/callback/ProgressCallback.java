/*
 * Base for callbacks that report transfer progress: every Callback method is an empty no-op, so a
 * subclass supplies only onProgress and overrides the rest as needed.
 */
package com.welveria.network.callback;

/**
 * 带上传/下载进度的回调，其余回调均为空实现
 */
public abstract class ProgressCallback<ResultType> implements Callback<ResultType> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onSuccess(ResultType result) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * 网络请求进度
     *
     * @param progress 当前进度
     */
    public abstract void onProgress(int progress);
}
