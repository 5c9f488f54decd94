/*
 * Models the store's block page as three parallel lists under data: blocks of books, top banners
 * and fixed entry cards, each a holder with getters and setters and no logic. Only BlockListBean
 * takes part in a list adapter, through the MultiItemEntity interface of
 * BaseRecyclerViewAdapterHelper, whose getItemType it answers with the stored itemType so one
 * adapter can inflate a different layout per block. Book entries appear in three separate nested
 * types with overlapping fields, so a value of one cannot be passed where another is expected
 * without copying field by field. No field is checked, and any list may be null.
 */
package com.valrovel.cn.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Block page of the store (selected, channels, rankings, search recommendations, detail
 * recommendations).
 */
public class JxListBean {

    /**
     * Status code; unset it reads 0.
     */
    private int code;
    private String message;
    /**
     * Null until set; every nested list is reached through it, so it must be checked first.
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

    public static class DataBean {

        /**
         * Each element carries its own itemType, so one list can mix layouts.
         */
        private List<BlockListBean> blockList;
        /**
         * Banners do not implement MultiItemEntity, so they cannot share a multi-type adapter list
         * with blocks and are kept in their own list.
         */
        private List<BannerListBean> bannerList;
        /**
         * Fixed cards; each card's linkType picks the action taken with its linkUrl.
         */
        private List<FixedListBean> fixedList;

        public List<BlockListBean> getBlockList() {
            return blockList;
        }

        public void setBlockList(List<BlockListBean> blockList) {
            this.blockList = blockList;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<FixedListBean> getFixedList() {
            return fixedList;
        }

        public void setFixedList(List<FixedListBean> fixedList) {
            this.fixedList = fixedList;
        }

        /**
         * One block of books. itemType selects its layout (0 v3, 1 v4, 2 v6, 3 v8, 4 h1v3, 5 v3h3,
         * 6 vs, 7 hs, 8 HP).
         */
        public static class BlockListBean implements MultiItemEntity {

            /**
             * Block id; an int, so an unset id reads 0.
             */
            private int id;
            private String title;
            private String subTitle;
            /**
             * Kept as an int rather than a boolean; no value range is enforced, so a reader must
             * decide how to treat anything but the values it expects.
             */
            private int enableRefresh;
            /**
             * Free-form string stored as received; nothing here restricts its values.
             */
            private String recomType;
            /**
             * Should hold one of the layout codes listed above; a value outside them has no layout
             * mapped in this class and reaches the adapter unchanged.
             */
            private int itemType;
            /**
             * For a paged block pagingList carries the first page; both fields can be set at once,
             * so which one holds the books is up to the data.
             */
            private List<ArticleListBean> articleList;
            private PagingListBean pagingList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public int getEnableRefresh() {
                return enableRefresh;
            }

            public void setEnableRefresh(int enableRefresh) {
                this.enableRefresh = enableRefresh;
            }

            public String getRecomType() {
                return recomType;
            }

            public void setRecomType(String recomType) {
                this.recomType = recomType;
            }

            /**
             * Returns itemType as is; this is the method MultiItemEntity requires, so changing it
             * changes which layout the adapter chooses for this block.
             */
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public List<ArticleListBean> getArticleList() {
                return articleList;
            }

            public void setArticleList(List<ArticleListBean> articleList) {
                this.articleList = articleList;
            }

            public PagingListBean getPagingList() {
                return pagingList;
            }

            public void setPagingList(PagingListBean pagingList) {
                this.pagingList = pagingList;
            }

            /**
             * One book in a block; same fields as PagingListBean.ListBean but a distinct type, so
             * one cannot be assigned to the other.
             */
            public static class ArticleListBean {

                /**
                 * An int, so an unset id reads 0, which callers cannot tell apart from a real id
                 * 0.
                 */
                private int articleId;
                private String cover;
                private String articleName;
                private String intro;
                private String author;
                private String statusName;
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

                public String getStatusName() {
                    return statusName;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }
            }

            /**
             * First page of a paged ("HP") block; later pages are appended to list.
             */
            public static class PagingListBean {

                /**
                 * Stored as given and not updated when list grows, so list.size() and pageSize can
                 * differ; with pageSize 10 and one full page appended, list holds 20 entries while
                 * pageSize stays 10.
                 */
                private int pageSize;
                /**
                 * The setter keeps the reference it is given without copying, so appends made
                 * through getList change this object, and the list must be mutable for appends to
                 * work.
                 */
                private List<ListBean> list;

                public int getPageSize() {
                    return pageSize;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * Same seven fields as ArticleListBean but a separate type, so paged and non-paged
                 * book rows need separate binding code or a field-by-field copy.
                 */
                public static class ListBean {

                    private int articleId;
                    private String cover;
                    private String articleName;
                    private String intro;
                    private String author;
                    private String statusName;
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

                    public String getStatusName() {
                        return statusName;
                    }

                    public void setStatusName(String statusName) {
                        this.statusName = statusName;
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

        /**
         * Top banner: type "swiper" shows articleList, "cover" shows a single cover image.
         */
        public static class BannerListBean {

            /**
             * Stored as received; a value other than the two named above falls under neither
             * described case.
             */
            private String type;
            /**
             * A plain string whose format is not checked here, so parsing it into a color is left
             * to the reader.
             */
            private String color;
            /**
             * Holds the single image of a cover banner; independent of articleList, so both may be
             * set at once.
             */
            private String cover;
            /**
             * Slides of a swiper banner, typed with a banner-only ListBean rather than a book row
             * type.
             */
            private List<ListBean> articleList;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public List<ListBean> getArticleList() {
                return articleList;
            }

            public void setArticleList(List<ListBean> articleList) {
                this.articleList = articleList;
            }

            /**
             * A slide holds only three fields, with no author, intro or status, unlike the block
             * book rows.
             */
            public static class ListBean {

                private int articleId;
                private String cover;
                private String articleName;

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
            }
        }

        /**
         * Fixed entry card. linkType 1 switches the store tab, 2 opens an H5 page, 3 opens the
         * browser.
         */
        public static class FixedListBean {

            /**
             * Image shown on the card, stored as given.
             */
            private String cover;
            private String title;
            private String intro;
            /**
             * Selects how linkUrl is used according to the values above; an unset linkType reads
             * 0, which matches none of them.
             */
            private int linkType;
            /**
             * Interpreted according to linkType; nothing here checks that it suits the chosen
             * action, for example that it is a valid address for the browser case.
             */
            private String linkUrl;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public int getLinkType() {
                return linkType;
            }

            public void setLinkType(int linkType) {
                this.linkType = linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }
    }
}
