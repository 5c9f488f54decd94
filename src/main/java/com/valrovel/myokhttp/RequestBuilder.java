/*
 * Collects headers, parameters, an optional body object and a target class for one request.
 * Callers fill it through the fluent add and set methods. HttpEngine and HttpRequests then read
 * sanitized copies through getHeaders and getParams, turn params into a query string for GET, or
 * choose JSON or form encoding for POST via needsJsonBody. HttpResponse later reads the target
 * class and the body.
 */
package com.valrovel.myokhttp;

import android.text.TextUtils;

import com.valrovel.myokhttp.interfaces.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 构建请求对象
 *
 */
public final class RequestBuilder implements RequestParams {

    private final Map<String, Object> params = new HashMap<>();

    private final Map<String, String> headers = new HashMap<>();

    private Object body;

    /**
     * Defaults to true, so POST bodies are JSON unless this is switched off.
     */
    private boolean json = true;

    private Class targetClass;

    public RequestBuilder(Class targetClass) {
        this.targetClass = targetClass;
    }

    public RequestBuilder(Class targetClass, boolean json) {
        this.targetClass = targetClass;
        this.json = json;
    }

    public RequestBuilder(Class targetClass, RequestParams params) {
        this.targetClass = targetClass;
        merge(params);
    }

    public RequestBuilder(Class targetClass, RequestParams params, boolean json) {
        this.targetClass = targetClass;
        this.json = json;
        merge(params);
    }

    /**
     * Returns a new map on each call: keys and values are trimmed, empty or null values become "",
     * and entries with a null key are dropped, so a key " X-A " is stored as "X-A".
     */
    private HashMap<String, String> sanitizeHeaders(Map<String, String> inputHeaders) {
        HashMap<String, String> outputHeaders = new HashMap<>();

        if (inputHeaders != null && !inputHeaders.isEmpty()) {
            String value;
            for (Map.Entry<String, String> pair : inputHeaders.entrySet()) {
                String key = pair.getKey();
                value = pair.getValue();

                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                if (key != null && value != null) {
                    outputHeaders.put(key.trim(), value.trim());
                }
            }
        }
        return outputHeaders;
    }


    /**
     * Drops entries with a null key or value and trims keys but not values; values keep their
     * original types.
     */
    private HashMap<String, Object> sanitizeParams(Map<String, Object> inputParams) {
        HashMap<String, Object> outputParams = new HashMap<>();
        if (inputParams != null && !inputParams.isEmpty()) {
            Object value;
            for (Map.Entry<String, Object> pair : inputParams.entrySet()) {
                String key = pair.getKey();
                value = pair.getValue();
                if (key != null && value != null) {
                    outputParams.put(key.trim(), value);
                }
            }
        }
        return outputParams;
    }

    /**
     * Reads the other instance's getHeaders and getParams, so a RequestBuilder source is merged
     * already sanitized; incoming keys overwrite existing ones.
     */
    public RequestBuilder merge(RequestParams other) {
        headers.putAll(other.getHeaders());
        params.putAll(other.getParams());
        return this;
    }

    public RequestBuilder addHeaders(Map<String, String> params) {
        headers.putAll(params);
        return this;
    }

    @Override
    public Map<String, String> getHeaders() {
        return sanitizeHeaders(headers);
    }

    @Override
    public Map<String, Object> getParams() {
        return sanitizeParams(params);
    }

    public Object getBody() {
        return body;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public boolean isJson() {
        return json;
    }

    /**
     * Reads the raw map, so the key must match exactly as it was added, before any trimming.
     */
    public Object getParam(String key) {
        return params.get(key);
    }


    public RequestBuilder addParam(String name, Object value) {
        // Null values are ignored rather than stored, unlike addParams, which copies whatever the
        // map holds.
        if (value == null) {
            return this;
        }
        params.put(name, value);
        return this;
    }

    public RequestBuilder addParams(Map<String, Object> params) {
        this.params.putAll(params);
        return this;
    }

    public RequestBuilder setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public RequestBuilder setJson(boolean json) {
        this.json = json;
        return this;
    }

    public RequestBuilder setJsonBody(boolean json) {
        this.json = json;
        return this;
    }

    public RequestBuilder setBody(Object body) {
        this.body = body;
        return this;
    }

    /**
     * Decides the POST encoding: JSON whenever json is true, or when any non-null value is not a
     * String. With json false, {name:"a", age:3} gives true because 3 is an Integer, while
     * {name:"a"} gives false.
     */
    public boolean needsJsonBody() {

        if (json) return true;

        for (Object value : params.values()) {
            if (value == null || value.getClass() == String.class) {
                continue;
            }

            return true;
        }

        return false;
    }

    /**
     * Builds the GET suffix from the raw params: empty params give "", {q:"a b"} gives "?q=a+b",
     * and entries with an empty key or value are skipped, so if all are skipped the result is just
     * "?". Every non-null value must be a String, or the cast throws ClassCastException.
     */
    public String buildQueryString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (params == null || params.isEmpty()) {
            return stringBuilder.toString();
        }

        stringBuilder.append("?");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = (String) entry.getValue();
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }

            try {
                stringBuilder.append(URLEncoder.encode(key, "UTF-8"));
                stringBuilder.append("=");
                stringBuilder.append(URLEncoder.encode(value, "UTF-8"));
                stringBuilder.append("&");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String url = stringBuilder.toString();
        // Strips the trailing separator left after the last pair.
        if (url.length() > 1 && url.endsWith("&")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
