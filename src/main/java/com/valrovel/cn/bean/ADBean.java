package com.valrovel.cn.bean;

import java.util.List;

/**
 * Ad placement response of one area (areaLaunch, areaArticleTop, ...).
 */
public class ADBean {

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
     * Placement for one area alias. list is null or empty when the area has no ad.
     */
    public static class DataBean {

        private String alias;
        private int duration;
        private int firstInterval;
        private int regularInterval;
        private int displayCount;
        private List<ListBean> list;
        /**
         * Read directly by the reader, which passes it on as the reading-motivation duration.
         */
        public int readingDuration;

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getFirstInterval() {
            return firstInterval;
        }

        public void setFirstInterval(int firstInterval) {
            this.firstInterval = firstInterval;
        }

        public int getRegularInterval() {
            return regularInterval;
        }

        public void setRegularInterval(int regularInterval) {
            this.regularInterval = regularInterval;
        }

        public int getDisplayCount() {
            return displayCount;
        }

        public void setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The first entry of the list, or null when the list is null or empty.
         */
        public ListBean first() {
            return list == null || list.isEmpty() ? null : list.get(0);
        }

        /**
         * One placement entry. type is the ad network ("GDT" or "CSJ") for SDK ads, or a content
         * kind such as "Article" for image banners that link to a book or URL.
         */
        public static class ListBean {

            private int id;
            private String type;
            private String androidKey;
            private int androidAreaType;
            private String cover;
            private int articleId;
            private int linkType;
            private String linkUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAndroidKey() {
                return androidKey;
            }

            public void setAndroidKey(String androidKey) {
                this.androidKey = androidKey;
            }

            public int getAndroidAreaType() {
                return androidAreaType;
            }

            public void setAndroidAreaType(int androidAreaType) {
                this.androidAreaType = androidAreaType;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getArticleId() {
                return articleId;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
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
