/*
 * Turns parameter and header maps into OkHttp request pieces: a query string appended to a URL,
 * headers on a Request.Builder, and form, JSON or multipart bodies. Parameter entries with empty
 * keys are skipped, null values become empty strings, and order follows each map's own iteration
 * order.
 */
package com.welveria.network.util;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtils {


    /**
     * Example: {a: "x y", b: null} with url "/s" gives "/s?a=x+y&b=", since URLEncoder writes a
     * space as '+'. A null or empty map, or one with only empty keys, returns url unchanged.
     */
    public static String appendQueryParams(Map<String, Object> params, String url) {
        StringBuilder stringBuilder = null;
        if (params != null && !params.isEmpty()) {
            stringBuilder = new StringBuilder();

            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    stringBuilder.append(key);
                    stringBuilder.append('=');

                    Object value = entry.getValue();
                    try {
                        stringBuilder.append(value != null && !TextUtils.isEmpty(value.toString())
                                ? URLEncoder.encode(value.toString(), "utf-8")
                                : "");
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support; if this branch were
                        // reached, the key would be kept with no value.
                        e.printStackTrace();
                    }
                    stringBuilder.append('&');
                }
            }

            // Drops the trailing '&'. If every key was empty, the builder is empty here and
            // nothing is dropped.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }

        if (stringBuilder != null && stringBuilder.length() > 0) {
            url = url + "?" + stringBuilder.toString();
        }
        return url;
    }


    public static void addHeaders(Request.Builder builder, Map<String, Set<String>> headers) {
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
                for (String value : values) {
                    // addHeader keeps earlier values, so a key with several values produces
                    // several header lines; a null value set is skipped.
                    builder.addHeader(key, value);
                }
            }
        }
    }


    public static RequestBody buildFormBody(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();

        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    Object value = entry.getValue();
                    builder.add(key, value != null ? value.toString() : "");
                }
            }
        }

        return builder.build();
    }


    public static RequestBody buildJsonBody(Map<String, Object> params) {
        // Null params serialize to "{}" through JsonUtils.toJson.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
    }


    /**
     * files maps a part name to a file path; empty paths and paths with no existing file are
     * skipped silently. If no part at all is added, OkHttp's MultipartBody.Builder.build throws
     * IllegalStateException.
     */
    public static RequestBody buildMultipartBody(Map<String, Object> params, Map<String, String> files) {
        // MultipartBody.FORM sets the multipart subtype before any parts are added.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        if (params != null && !params.isEmpty()) {

            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    Object value = entry.getValue();
                    builder.addFormDataPart(key, value != null ? value.toString() : "");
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
                        if (file.exists()) {
                            String fileName = file.getName();
                            builder.addFormDataPart(key, fileName, RequestBody.create(getMediaType(fileName), file));
                        }
                    }
                }
            }
        }

        return builder.build();
    }

    private static MediaType getMediaType(String filename) {
        String contentType = URLConnection.getFileNameMap().getContentTypeFor(filename);
        // The type is guessed from the file name's extension; an unknown extension gives null, and
        // the part is then created without a content type.
        return contentType != null ? MediaType.parse(contentType) : null;
    }
}
