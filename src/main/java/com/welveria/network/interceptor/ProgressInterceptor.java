/*
 * OkHttp interceptor that, when a request's tag is a ProgressCallback, wraps the outgoing body
 * before proceeding and the incoming body afterwards, so both transfers report to that callback;
 * requests with any other tag pass through unchanged.
 */
package com.welveria.network.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.welveria.network.callback.ProgressCallback;
import com.welveria.network.progress.ProgressRequestBody;
import com.welveria.network.progress.ProgressResponseBody;

/**
 * 当请求的tag为ProgressCallback时，包装请求体和响应体以回调进度
 */
public class ProgressInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (request.tag() instanceof ProgressCallback) {
            ProgressCallback progressCallback = (ProgressCallback) request.tag();
            // A request without a body keeps its original form, and only the response is then
            // wrapped.
            if (request.body() != null) {
                Request.Builder builder = request.newBuilder();
                ProgressRequestBody requestBody = new ProgressRequestBody(request.body(), progressCallback);
                // Re-applying the original method keeps the verb while swapping in the wrapped
                // body.
                builder.method(request.method(), requestBody);
                request = builder.build();
            }
            Response response = chain.proceed(request);
            // Rebuilding the response replaces only its body; status and headers are kept.
            if (response.body() != null) {
                Response.Builder responseBuilder = response.newBuilder();
                ProgressResponseBody responseBody = new ProgressResponseBody(response.body(), progressCallback);
                responseBuilder.body(responseBody);
                return responseBuilder.build();
            }

            return response;
        } else {
            return chain.proceed(request);
        }
    }
}
