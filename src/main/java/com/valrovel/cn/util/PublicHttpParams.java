/*
 * Carries the headers and body parameters for one network request. The constructor fills the
 * version, platform and token headers once. Callers then chain put to add body parameters, and
 * getHeaders and getParams hand out the same live maps.
 */
package com.valrovel.cn.util;

import android.util.Log;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.myokhttp.interfaces.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共网络请求附带参数的载体
 */

public class PublicHttpParams implements RequestParams {

    private final Map<String, Object> params;
    private final Map<String, String> headers;

    public PublicHttpParams() {
        this.params = new HashMap<>();
        this.headers = new HashMap<>();
        //版本号
        headers.put("version", SpUtils.getString2(AppConstants.VERSION_KEY, ""));
        //平台
        headers.put("platform", "android");
        //token
        if (UserManager.isUserLogin()) {
            // A logged-in user sends the token from UserManager. Otherwise the stored visitor
            // token is sent, which falls back to an empty string when none is saved.
            headers.put("x-token", UserManager.getToken());
        } else {
            headers.put("x-token", SpUtils.getString2(AppConstants.VISITOR_TOKEN_KEY, ""));
        }
        // Only the header names are logged, not their values.
        Log.e("TAG", "-> public headers:" + headers.keySet());
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, Object> getParams() {
        return params;
    }

    public PublicHttpParams put(String key, Object value) {
        // A null value is skipped rather than stored, so the params map never holds null values
        // and the chain continues.
        if (value == null) return this;
        params.put(key, value);
        return this;
    }
}
