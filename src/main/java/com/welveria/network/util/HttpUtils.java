package com.welveria.network.util;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import okhttp3.a0;
import okhttp3.b0;
import okhttp3.r;
import okhttp3.v;
import okhttp3.w;

public class HttpUtils {


    public static String appendQueryParams(Map<String, Object> params, String url) {
        StringBuilder stringBuilder = null;
        if (params != null && !params.isEmpty()) {
            stringBuilder = new StringBuilder();

            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                // Entries with empty keys are dropped; null or empty values become "key=" with no
                // value.
                if (!TextUtils.isEmpty(key)) {
                    stringBuilder.append(key);
                    stringBuilder.append('=');

                    Object value = entry.getValue();
                    try {
                        // Only values are URL-encoded; keys go in unchanged. Example: {a: "x y"}
                        // gives "a=x+y".
                        stringBuilder.append(value != null && !TextUtils.isEmpty(value.toString())
                                ? URLEncoder.encode(value.toString(), "utf-8")
                                : "");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    stringBuilder.append('&');
                }
            }

            // Drops the trailing '&'. If every key was empty, the builder is empty here and this
            // throws.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        // With no parameters the URL comes back unchanged and gets no '?'.
        if (stringBuilder != null && stringBuilder.length() > 0) {
            url = url + "?" + stringBuilder.toString();
        }
        return url;
    }


    public static void addHeaders(a0.a builder, Map<String, Set<String>> headers) {
        if (builder == null) {
            return;
        }

        if (headers == null || headers.isEmpty()) {
            return;
        }

        for (Map.Entry<String, Set<String>> entry : headers.entrySet()) {
            String key = entry.getKey();

            Set<String> values = entry.getValue();
            if (values != null) {
                // Each value in the set adds a separate header line under the same name.
                for (String value : values) {
                    builder.a(key, value);
                }
            }
        }
    }


    public static b0 buildFormBody(Map<String, Object> params) {
        r.a builder = new r.a();

        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    Object value = entry.getValue();
                    // Null values are sent as empty strings, not left out.
                    builder.a(key, value != null ? value.toString() : "");
                }
            }
        }

        return builder.c();
    }


    public static b0 buildJsonBody(Map<String, Object> params) {
        return b0.f(v.j("application/json; charset=utf-8"), JsonUtils.toJson(params));
    }


    public static b0 buildMultipartBody(Map<String, Object> params, Map<String, String> files) {
        // w.k sets the multipart subtype before any parts are added.
        w.a builder = new w.a()
                .g(w.k);

        if (params != null && !params.isEmpty()) {

            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    Object value = entry.getValue();
                    builder.a(key, value != null ? value.toString() : "");
                }
            }
        }

        if (files != null && !files.isEmpty()) {

            for (Map.Entry<String, String> entry : files.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    String value = entry.getValue();

                    if (!TextUtils.isEmpty(value)) {
                        File file = new File(value);
                        // Paths that are empty or missing on disk are skipped without error.
                        if (file.exists()) {
                            String fileName = file.getName();
                            builder.b(key, fileName, b0.e(getMediaType(fileName), file));
                        }
                    }
                }
            }
        }

        return builder.f();
    }

    private static v getMediaType(String filename) {
        // The content type is guessed from the file name extension alone.
        return v.j(URLConnection.getFileNameMap().getContentTypeFor(filename));
    }
}
