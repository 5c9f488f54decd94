/*
 * Holds the unread-message reply: a code and message, then a data wrapper with four separate
 * counts, one each for comments, likes, system messages and other messages.
 */
package com.valrovel.cn.bean;

/**
 * Unread message counts per kind.
 */
public class UnreadMessageBean {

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
     * Null until set, so reading any count through getData() needs a null check first.
     */
    public static class DataBean {

        /**
         * Each count is an int that reads as 0 when unset. Nothing here adds them up; a total, if
         * one is needed, is the sum of all four, for example 2 + 0 + 1 + 3 = 6.
         */
        private int commentNum;
        private int likesNum;
        private int systemNum;
        private int otherNum;

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getLikesNum() {
            return likesNum;
        }

        public void setLikesNum(int likesNum) {
            this.likesNum = likesNum;
        }

        public int getSystemNum() {
            return systemNum;
        }

        public void setSystemNum(int systemNum) {
            this.systemNum = systemNum;
        }

        public int getOtherNum() {
            return otherNum;
        }

        public void setOtherNum(int otherNum) {
            this.otherNum = otherNum;
        }
    }
}
