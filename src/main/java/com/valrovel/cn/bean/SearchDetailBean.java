/*
 * Holds one search reply: the response code and message, then a data wrapper whose list has one
 * ListBean per matching book. Each entry gives the book's id, cover, name, intro, author and
 * category.
 */
package com.valrovel.cn.bean;

import java.util.List;

/**
 * Search results.
 */
public class SearchDetailBean {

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
         * Null until set, so a caller must handle both null and an empty list before showing
         * results.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Carries the same id, cover, name, intro and author as RankDetailListBean's ListBean, but
         * it adds categoryName and drops the counters and status, so neither type can stand in for
         * the other.
         */
        public static class ListBean {

            /**
             * Reads as 0 when never set, which a caller cannot tell apart from an id of 0.
             */
            private int articleId;
            private String cover;
            private String articleName;
            private String intro;
            private String author;
            private String categoryName;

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

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
