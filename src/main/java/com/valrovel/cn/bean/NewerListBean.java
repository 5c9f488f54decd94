/*
 * Holds the newcomer page payload: status code and message around data, which carries a list of
 * named rankings and a banner list reusing JxListBean's banner type. RankingListBean and its
 * ListBean implement Serializable so a ranking can be written into a Bundle, while the outer class
 * and DataBean do not. All members are plain getters and setters with no logic.
 */
package com.valrovel.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Newcomer page: rankings and banner.
 */
public class NewerListBean {

    /**
     * Status code; unset it reads 0.
     */
    private int code;
    private String message;
    /**
     * Null until set; guard it before reading either list.
     */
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
     * bannerList has the same shape as in JxListBean.
     */
    public static class DataBean {

        /**
         * Order is kept as received; each entry is self-contained, so it can be handed on alone.
         */
        private List<RankingListBean> rankingList;
        /**
         * Shares JxListBean's banner type, so banner code written for the store page also accepts
         * these; that type is not Serializable, so banners cannot go into a Bundle the way
         * rankings do.
         */
        private List<JxListBean.DataBean.BannerListBean> bannerList;

        public List<RankingListBean> getRankingList() {
            return rankingList;
        }

        public void setRankingList(List<RankingListBean> rankingList) {
            this.rankingList = rankingList;
        }

        public List<JxListBean.DataBean.BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<JxListBean.DataBean.BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        /**
         * One newcomer ranking page; passed to its fragment through a Bundle.
         */
        public static class RankingListBean implements Serializable {

            /**
             * No serialVersionUID is declared, so Java derives one from the class shape; adding or
             * removing a field changes it, and rankings serialized before the change no longer
             * deserialize.
             */
            private String name;
            /**
             * For Bundle serialization the list object itself must also be serializable, as
             * java.util.ArrayList is; its element type already is, through ListBean.
             */
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Must stay Serializable: writing a ranking serializes each element, and an element
             * that is not Serializable makes that write fail with NotSerializableException.
             */
            public static class ListBean implements Serializable {

                /**
                 * An int, so an unset id reads 0.
                 */
                private int articleId;
                private String cover;
                private String articleName;
                /**
                 * Plain string; unlike the store's book rows this row has no author, intro or
                 * status.
                 */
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
