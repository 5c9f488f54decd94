/*
 * Holds a login response: code, message and a data object with a token, a new-device flag and a
 * login-day count. Getters and setters pass values through unchanged.
 */
package com.valrovel.cn.bean;

/**
 * Login response (account, SMS, operator, WeChat and visitor login).
 */
public class AccountLoginBean {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; nothing here checks that it is non-empty.
         */
        private String token;
        /**
         * An int flag rather than a boolean. It is 0 when unset, and this class gives other values
         * no meaning.
         */
        private int isNewDevice;
        /**
         * Read directly by the splash screen, which stores it.
         */
        public int loginDays;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getIsNewDevice() {
            return isNewDevice;
        }

        public void setIsNewDevice(int isNewDevice) {
            this.isNewDevice = isNewDevice;
        }
    }
}
