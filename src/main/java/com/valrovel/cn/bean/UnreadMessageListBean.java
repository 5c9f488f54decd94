/*
 * Holds one list of messages: a code and message, then a data wrapper whose entries each carry a
 * content string and a creation time.
 */
package com.valrovel.cn.bean;

import java.util.List;

/**
 * System or other messages.
 */
public class UnreadMessageListBean {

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
         * Null until set; entries keep the order in which they were set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * createdAt is in epoch seconds.
         */
        public static class ListBean {

            private String content;
            /**
             * Stored as an int, so converting to milliseconds needs long arithmetic: 3000000 *
             * 1000 overflows int, while 3000000L * 1000 gives 3000000000.
             */
            private int createdAt;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }
        }
    }
}
