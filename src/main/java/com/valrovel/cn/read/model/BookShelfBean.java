/*
 * Holds the bookshelf reply: a code and message, then a data wrapper whose list has one ListBean
 * per shelved book, with its id, cover, name, status, last chapter name, chapter counts and two
 * flags.
 */
package com.valrovel.cn.read.model;

import java.io.Serializable;
import java.util.List;

/**
 * The bookshelf. It is kept locally through SaveHelper, so it and its nested types are
 * Serializable.
 */
public class BookShelfBean implements Serializable {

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
     * Serializable must reach every object in the stored graph, and the list instance itself must
     * be serializable too; a non-serializable field added here or in ListBean would make writing
     * the shelf throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Java serialization's default stored form follows the class's fields, so adding, removing
         * or retyping one can stop copies saved earlier from reading back.
         */
        public static class ListBean implements Serializable {

            private int articleId;
            private String cover;
            private String articleName;
            /**
             * Both booleans read as false when unset. todayUpdated and lastRead are independent,
             * and nothing in this class stops several entries from having lastRead set to true at
             * once.
             */
            private boolean todayUpdated;
            private String statusName;
            private String lastChapterName;
            /**
             * chapterCount and readChapterNum are plain counts, and nothing here relates one to
             * the other. Both read as 0 when unset, so a ratio such as 12 of 48 giving 25 percent
             * must guard against a chapterCount of 0.
             */
            private int chapterCount;
            private int readChapterNum;
            private boolean lastRead;

            public int getArticleId() {
                return articleId;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getArticleName() {
                return articleName;
            }

            public void setArticleName(String articleName) {
                this.articleName = articleName;
            }

            public boolean isTodayUpdated() {
                return todayUpdated;
            }

            public void setTodayUpdated(boolean todayUpdated) {
                this.todayUpdated = todayUpdated;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getLastChapterName() {
                return lastChapterName;
            }

            public void setLastChapterName(String lastChapterName) {
                this.lastChapterName = lastChapterName;
            }

            public int getChapterCount() {
                return chapterCount;
            }

            public void setChapterCount(int chapterCount) {
                this.chapterCount = chapterCount;
            }

            public int getReadChapterNum() {
                return readChapterNum;
            }

            public void setReadChapterNum(int readChapterNum) {
                this.readChapterNum = readChapterNum;
            }

            public boolean isLastRead() {
                return lastRead;
            }

            public void setLastRead(boolean lastRead) {
                this.lastRead = lastRead;
            }
        }
    }
}
