/*
 * Holds one page of a single ranking: the response code and message, then a data wrapper whose
 * list gives one ListBean per ranked book. Each ListBean carries the book's id, cover, name,
 * intro, author and status, several daily counters, a hot number and a size. Nothing here sorts
 * the list, so entries keep the order in which they were set.
 */
package com.valrovel.cn.bean;

import java.util.List;

/**
 * One page of a ranking.
 */
public class RankDetailListBean {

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
         * Null until set, so callers that iterate it must handle null as well as an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Unlike the summary entries in RankListBean, each entry carries an articleId, so it
         * identifies its book by id and not only by name and cover.
         */
        public static class ListBean {

            private int articleId;
            private String cover;
            private String articleName;
            /**
             * The four daily counters and hotNum are plain ints, and nothing here links them to
             * each other; any counter that is never set reads as 0, which cannot be told apart
             * from a real count of 0.
             */
            private int dailyPopularNum;
            private int dailyCollectNum;
            private int dailySearchNum;
            private int dailyCommentNum;
            private int hotNum;
            /**
             * intro, author and statusName stay null when unset, unlike the int fields, which fall
             * back to 0.
             */
            private String intro;
            private String author;
            private String statusName;
            /**
             * size is an int with no unit stated in this class, and it reads as 0 when unset.
             */
            private int size;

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

            public int getDailyPopularNum() {
                return dailyPopularNum;
            }

            public void setDailyPopularNum(int dailyPopularNum) {
                this.dailyPopularNum = dailyPopularNum;
            }

            public int getDailyCollectNum() {
                return dailyCollectNum;
            }

            public void setDailyCollectNum(int dailyCollectNum) {
                this.dailyCollectNum = dailyCollectNum;
            }

            public int getDailySearchNum() {
                return dailySearchNum;
            }

            public void setDailySearchNum(int dailySearchNum) {
                this.dailySearchNum = dailySearchNum;
            }

            public int getDailyCommentNum() {
                return dailyCommentNum;
            }

            public void setDailyCommentNum(int dailyCommentNum) {
                this.dailyCommentNum = dailyCommentNum;
            }

            public int getHotNum() {
                return hotNum;
            }

            public void setHotNum(int hotNum) {
                this.hotNum = hotNum;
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

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }
        }
    }
}
