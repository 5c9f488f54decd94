/*
 * Holds the audio reply for one chapter: a code and message, then a data wrapper listing entries
 * that each carry one audio url.
 */
package com.valrovel.cn.read.model;

import java.util.List;

/**
 * Audio files of one chapter.
 */
public class BookAudioBean {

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
         * Null until set; entries keep the order in which they were set, which is the only order
         * this class gives the files.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The entry's only field; it is null when never set, so it must be checked before use.
             */
            private String audioUrl;

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }
        }
    }
}
