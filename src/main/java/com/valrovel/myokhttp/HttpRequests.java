/*
 * Static helpers used by HttpEngine to turn a RequestBuilder into an OkHttp request: they copy
 * headers, choose a JSON or form POST body and map an integer cache policy onto Cache-Control.
 */
package com.valrovel.myokhttp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valrovel.baseutils.AppUtils;
import com.valrovel.myokhttp.utils.NetworkUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequests {

    /**
     * Null or empty maps add nothing; empty header values are sent as empty strings, and null keys
     * are skipped.
     */
    public static void addHeaders(Request.Builder requestBuilder, Map<String, String> headers) {
        String key ;
        String value;
        if (headers != null && !headers.isEmpty()) {

            for (Map.Entry<String, String> pair : headers.entrySet()) {
                key = pair.getKey();
                value = pair.getValue();

                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                if (key != null && value != null) {
                    requestBuilder.addHeader(key, value);
                }
            }
        }
    }

    /**
     * Always produces a POST; with no RequestBuilder the body is an empty form.
     */
    public static Request.Builder buildRequest(String url, RequestBuilder requestBuilder) {
        Request.Builder builder = new Request.Builder().url(url);
        if (requestBuilder != null) {
            Map<String, String> headers = requestBuilder.getHeaders();
            addHeaders(builder, headers);

            RequestBody requestBody;

            if (requestBuilder.needsJsonBody()) {
                // The JSON body is the fastjson serialization of the sanitized params, so
                // non-String values keep their JSON types.
                requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(requestBuilder.getParams()));
            } else {
                FormBody.Builder bodyFormBuilder = new FormBody.Builder();
                String value;
                Map<String, Object> params = requestBuilder.getParams();
                if (params != null && !params.isEmpty()) {
                    for (Map.Entry<String, Object> pair : params.entrySet()) {
                        String key = pair.getKey();
                        // Form mode is reached only when needsJsonBody found every value to be a
                        // String, and getParams has already dropped nulls, so this cast holds
                        // here.
                        value = (String) pair.getValue();
                        if (TextUtils.isEmpty(value)) {
                            value = "";
                        }
                        if (key != null && value != null) {
                            bodyFormBuilder.add(key, value);
                        }
                    }
                }

                requestBody = bodyFormBuilder.build();
            }
            builder.post(requestBody);
        } else {
            builder.post(new FormBody.Builder().build());
        }
        return builder;
    }

    /**
     * @param cachePolicy 缓存时间
     */
    public static void setCachePolicy(Request.Builder requestBuilder, int cachePolicy){
        int cp = cachePolicy;
        // Changes the request only while the network is available; when offline the request keeps
        // its default caching, so OkHttp may answer from the disk cache. Positive values set
        // max-age in seconds (60 gives max-age=60), negative values force the cache, and 0 forces
        // the network.
        boolean connect = NetworkUtils.isNetworkAvailable(AppUtils.getContext());
        if (connect){
            if (cp > 0) {
                requestBuilder.cacheControl(new CacheControl.Builder().maxAge(cp, TimeUnit.SECONDS).build());
            }
            if (cp < 0) {
                requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
            }
            if (cp == 0) {
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
            }
        }
    }
}
