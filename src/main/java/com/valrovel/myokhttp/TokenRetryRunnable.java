/*
 * Posted 200 ms after a 620 status; it reports netError with a retry message only when the request
 * had no RequestBuilder, and otherwise does nothing.
 */
package com.valrovel.myokhttp;

class TokenRetryRunnable implements Runnable {
    final ResponseCallback responseCallback;


    TokenRetryRunnable(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void run() {
        if (responseCallback.requestBuilder == null){
            responseCallback.callback.netError(responseCallback.code, new Exception("token已更新，请重试"));
        }
    }
}
