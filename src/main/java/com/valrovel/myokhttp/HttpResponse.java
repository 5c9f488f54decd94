/*
 * Holds a raw response body and, when the RequestBuilder names a target class, the parsed object
 * plus the code and message fields; success is true only when code is the string "0".
 */
package com.valrovel.myokhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class HttpResponse {


    public String code;
    public String message;
    public String data;
    @SuppressWarnings("unused")
    public Object extra;
    public Object result;
    public boolean success;
    public Runnable callback;

    public HttpResponse(String data, RequestBuilder builder) {
        this.data = data;

        // Without a builder or a target class, only data is set and success stays false.
        Class clazz = null;
        if (null != builder) {
            this.extra = builder.getBody();
            clazz = builder.getTargetClass();
        }

        if (clazz != null) {
            JSONObject obj = JSON.parseObject(data);
            result = obj.toJavaObject(clazz);
            this.code = obj.getString("code");
            this.message = obj.getString("message");
            this.success = "0".equals(code);
        }
    }
}
