/*
 * Holds the registration reply's code and message; with no data field, nothing else from the reply
 * is kept.
 */
package com.valrovel.cn.bean;

/**
 * Registration response; only code and message are read.
 */
public class RegisterBean {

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
