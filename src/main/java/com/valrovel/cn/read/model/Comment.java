package com.valrovel.cn.read.model;

/**
 * Response to posting a comment; only code and message are read.
 */
public class Comment {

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
