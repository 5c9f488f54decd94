/*
 * Holds the rankings overview: the response code and message, then a data wrapper listing several
 * rankings. Each RankingListBean names its ranking by an order key and carries a short list of
 * entries that have only a cover, a name and a category.
 */
package com.valrovel.cn.bean;

import java.util.List;

/**
 * Overview of the rankings.
 */
public class RankListBean {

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
         * One entry per ranking; null until set.
         */
        private List<RankingListBean> rankingList;

        public List<RankingListBean> getRankingList() {
            return rankingList;
        }

        public void setRankingList(List<RankingListBean> rankingList) {
            this.rankingList = rankingList;
        }

        /**
         * order is the ranking key ("hot_num", "daily_comment_num", ...); list holds its top books.
         */
        public static class RankingListBean {

            /**
             * order is the only field that tells rankings apart, and two RankingListBeans with the
             * same order are not merged here.
             */
            private String order;
            /**
             * Unlike RankDetailListBean's entries, these carry no articleId, so they describe a
             * book only by cover, name and category.
             */
            private List<ListBean> list;

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Three string fields, all null until set; categoryName has no counterpart in
             * RankDetailListBean's ListBean.
             */
            public static class ListBean {

                private String cover;
                private String articleName;
                private String categoryName;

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

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }
            }
        }
    }
}
