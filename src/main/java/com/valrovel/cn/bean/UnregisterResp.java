package com.valrovel.cn.bean;

/**
 * Account cancellation response, parsed with Gson. code 0 means done.
 */
public class UnregisterResp {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
