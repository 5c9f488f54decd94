/*
 * Receives OkHttp's result for one enqueued call on a background thread, removes the call from the
 * NetCallback, and turns the outcome into a runnable posted to the main thread. Statuses 620, 630
 * and 640 are handled before the body is read. Every other status, including error statuses, is
 * parsed into an HttpResponse and delivered through SuccessRunnable.
 */
package com.valrovel.myokhttp;

import android.text.TextUtils;
import android.util.Log;

import com.valrovel.myokhttp.interfaces.NetCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ResponseCallback implements Callback {
    final HttpEngine engine;
    final NetCallback callback;
    final Call call;
    final int code;
    final RequestBuilder requestBuilder;

    ResponseCallback(HttpEngine engine,
                             NetCallback callback,
                             Call call,
                             int code,
                             RequestBuilder requestBuilder) {
        this.engine = engine;
        this.callback = callback;
        this.call = call;
        this.code = code;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (callback == null) return;

        callback.removeCall(this.call);
        // Cancelled calls end silently; any other failure becomes netError with the request code.
        if (!call.isCanceled()) {
            engine.notifyError(code, e, callback);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (callback == null) return;

        callback.removeCall(this.call);

        // The local code is the HTTP status and shadows the request-code field, hence this.code
        // below.
        int code = response.code();
        // token过期时延迟回调
        if (code  == HttpEngine.CODE_TOKEN_EXPIRED){
            response.close();
            TokenRetryRunnable runnable = new TokenRetryRunnable(this);
            engine.postDelayed2(runnable, callback, 200);
            return;
        }else if (code == HttpEngine.CODE_NO_CONTENT){
            // A 640 status closes the response and delivers nothing to the callback.
            response.close();
            return;
        }else if (code == HttpEngine.CODE_NETWORK_ERROR){

            response.close();
            engine.notifyError(this.code, new IOException("网络错误"), callback);
            return;
        }


        String data = null;
        try {
            data = response.body().string();
            Log.e("OkHttpEngine", "-> url: "+call.request().url().toString());
            Log.e("OkHttpEngine", "-> data: "+data);

            // Parsing happens here on the background thread, so a malformed body or a failed
            // conversion falls into the catch.
            HttpResponse httpResponse = new HttpResponse(data, requestBuilder);
            SuccessRunnable r = new SuccessRunnable(this, httpResponse);

            engine.postRunnable(r, callback);
        } catch (Exception e) {
            // 这里捕获到异常统一抛给其他地方处理
            if (TextUtils.isEmpty(data)) {
                // With an empty body the original exception is passed; otherwise the body text is
                // wrapped as the exception message.
                engine.notifyError(this.code, e, callback);
            } else {
                engine.notifyError(this.code, new Exception(data), callback);
            }
        }
    }
}
