package com.valrovel.cn.bean;

/**
 * Response whose data is not read; only code and message matter.
 */
public class CommonResponseBean {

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
