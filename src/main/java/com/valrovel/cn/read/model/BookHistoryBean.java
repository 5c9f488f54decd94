/*
 * Holds one page of reading history: a code and message, then a data wrapper whose list has one
 * ListBean per book read. Each entry gives the book's id, cover, name, author and status, the name
 * of the last chapter read, when the book was last read, and an in-shelf value.
 */
package com.valrovel.cn.read.model;

import java.util.List;

/**
 * One page of the reading history.
 */
public class BookHistoryBean {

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
         * Null until set, so a caller paging through history must handle both null and an empty
         * list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * lastReadAt is shown as sent.
         */
        public static class ListBean {

            /**
             * An int id that reads as 0 when never set.
             */
            private int articleId;
            private String cover;
            private String articleName;
            private String author;
            private String statusName;
            /**
             * Holds the chapter's name, not its id, so it can be shown but cannot by itself be
             * used to find the chapter.
             */
            private String lastReadChapterName;
            /**
             * A String rather than a number, so nothing here can sort or compare entries by time.
             */
            private String lastReadAt;
            /**
             * An int rather than a boolean; this class gives its values no meaning, and it reads
             * as 0 when unset.
             */
            private int inShelf;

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

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getLastReadChapterName() {
                return lastReadChapterName;
            }

            public void setLastReadChapterName(String lastReadChapterName) {
                this.lastReadChapterName = lastReadChapterName;
            }

            public String getLastReadAt() {
                return lastReadAt;
            }

            public void setLastReadAt(String lastReadAt) {
                this.lastReadAt = lastReadAt;
            }

            public int getInShelf() {
                return inShelf;
            }

            public void setInShelf(int inShelf) {
                this.inShelf = inShelf;
            }
        }
    }
}
