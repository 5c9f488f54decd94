/*
 * Runs on the main thread, storing itself in the response's callback field before handing the
 * request code and the response to netSuccess.
 */
package com.valrovel.myokhttp;

class SuccessRunnable implements Runnable {
    final ResponseCallback responseCallback;
    final HttpResponse response;

    SuccessRunnable(ResponseCallback responseCallback, HttpResponse response) {
        this.responseCallback = responseCallback;
        this.response = response;
    }

    @Override
    public void run() {
        response.callback = this;
        responseCallback.callback.netSuccess(responseCallback.code, response);
    }
}
