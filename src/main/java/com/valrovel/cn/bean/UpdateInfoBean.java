/*
 * Holds the reply to a profile change: a code and message, then a data wrapper with the resulting
 * nickname and avatar.
 */
package com.valrovel.cn.bean;

/**
 * User info after a nickname or avatar change.
 */
public class UpdateInfoBean {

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

    /**
     * Both fields are null until set, so a caller copying them into stored user info has to decide
     * what a null means.
     */
    public static class DataBean {

        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
