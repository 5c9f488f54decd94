/*
 * Models the JSON response for one book-like article: a top-level envelope with a status code, a
 * message and a time value, a DataBean payload (author, chapters, cover, counters, URLs), and a
 * DebugBean that echoes the request. Gson builds the whole tree in one pass, going from NovelBean
 * into DataBean and its ArticleShareLocalBean, then into DebugBean with its headers and user info.
 * Every class in the tree implements Serializable, so a parsed instance can go through Java
 * serialization as one unit. None of the types holds logic. Each getter returns the stored
 * reference and each setter replaces it, so callers share any list they read out.
 */
package com.valrovel.cn.read.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one decoded server response for a novel. Every field is filled by reflection on its Java
 * name unless a SerializedName annotation gives the JSON key, so renaming a field without that annotation
 * silently leaves it at its default of 0 or null.
 */
public class NovelBean implements Serializable{

    /**
     * Copied as sent. Nothing in this class checks it, so callers must decide which values mean
     * success before they trust data.
     */
    private int code;
    /**
     * Held as an int. A JSON number beyond the int range, or a fractional one, makes Gson throw
     * while parsing instead of wrapping around or truncating.
     */
    private int currentTime;
    /**
     * Null when the response has no data key or sends it as JSON null. Check it before reading any
     * book field.
     */
    private DataBean data;
    /**
     * Holds the server's echo of the request, parsed into DebugBean. It is independent of data and
     * may be null on its own.
     */
    private DebugBean debug;
    private String message;

    /**
     * Returns 0 when the key was 0, and also when the key was absent or JSON null. For a primitive
     * field, Gson leaves the default in place in both of those cases.
     */
    public int getCode() {
        return code;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public DataBean getData() {
        return data;
    }

    public DebugBean getDebug() {
        return debug;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDebug(DebugBean debug) {
        this.debug = debug;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload for one book. Counters and flags are ints, while text and links are Strings. A
     * numeric JSON value read into a String field is kept as text, and non-numeric text read into
     * an int field makes parsing fail.
     */
    public static class DataBean implements Serializable{

        private String author;
        private String copyrightContent;
        /**
         * Nested object that stays null unless the response carries it. Share code must test it
         * before reading desc, qrCode or title.
         */
        private ArticleShareLocalBean articleShareLocal;
        /**
         * The numeric status and its text form in statusName arrive as separate keys. Nothing here
         * keeps the two in step.
         */
        private int status;
        private String intro;
        private String articleShareType;
        /**
         * enableCopyright, the other enable fields and inShelf are plain ints, not booleans. A
         * JSON true or false at these keys makes Gson throw, and a missing key reads as 0.
         */
        private int enableCopyright;
        private String bgCover;
        /**
         * chapterCount, lastChapterOrder and lastChapterId are each stored as sent. Nothing ties
         * the count to the last chapter's order or id.
         */
        private int chapterCount;
        private int size;
        private String chapterUrl;
        private int enableQuickReading;
        private int lastChapterOrder;
        /**
         * hot_num and hotNum further down are separate fields bound to separate JSON keys. A
         * response may fill either, both or neither, and their getters never fall back to each
         * other.
         */
        private int hot_num;
        private String chapterContentUrl;
        private String articleName;
        /**
         * The same int range limit as currentTime applies. An out-of-range value fails the parse
         * rather than being stored.
         */
        private int lastChapterUpdateTime;
        private String chapterDescUrl;
        private int totalCollectNum;
        private String cover;
        private int enableComment;
        private int categoryId;
        private int lastChapterId;
        private int totalPopularNum;
        private String articleShareUrl;
        private String bgColor;
        private int dailyCollectNum;
        private int articleId;
        private String chapterAudioUrl;
        private String lastChapterName;
        private int enableArticleAudio;
        private String categoryName;
        private String statusName;
        private int dailySearchNum;
        private int hotNum;
        private int inShelf;
        private int dailyCommentNum;
        /**
         * A String, unlike the counters around it. A JSON number such as 8.5 is stored as the text
         * "8.5", so arithmetic needs an explicit parse and must handle null.
         */
        private String score;
        private int dailyPopularNum;
        private int totalSearchNum;
        private int totalCommentNum;
        /**
         * Null when the key is absent, and an empty list when the JSON array is empty. Callers
         * must handle both before iterating.
         */
        private List<String> articleShareThirdPartyList;

        public String getAuthor() {
            return author;
        }

        public String getCopyrightContent() {
            return copyrightContent;
        }

        public ArticleShareLocalBean getArticleShareLocal() {
            return articleShareLocal;
        }

        public int getStatus() {
            return status;
        }

        public String getIntro() {
            return intro;
        }

        public String getArticleShareType() {
            return articleShareType;
        }

        public int getEnableCopyright() {
            return enableCopyright;
        }

        public String getBgCover() {
            return bgCover;
        }

        public int getChapterCount() {
            return chapterCount;
        }

        public int getSize() {
            return size;
        }

        public String getChapterUrl() {
            return chapterUrl;
        }

        public int getEnableQuickReading() {
            return enableQuickReading;
        }

        public int getLastChapterOrder() {
            return lastChapterOrder;
        }

        public int getHot_num() {
            return hot_num;
        }

        public String getChapterContentUrl() {
            return chapterContentUrl;
        }

        public String getArticleName() {
            return articleName;
        }

        public int getLastChapterUpdateTime() {
            return lastChapterUpdateTime;
        }

        public String getChapterDescUrl() {
            return chapterDescUrl;
        }

        public int getTotalCollectNum() {
            return totalCollectNum;
        }

        public String getCover() {
            return cover;
        }

        public int getEnableComment() {
            return enableComment;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getLastChapterId() {
            return lastChapterId;
        }

        public int getTotalPopularNum() {
            return totalPopularNum;
        }

        public String getArticleShareUrl() {
            return articleShareUrl;
        }

        public String getBgColor() {
            return bgColor;
        }

        public int getDailyCollectNum() {
            return dailyCollectNum;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getChapterAudioUrl() {
            return chapterAudioUrl;
        }

        public String getLastChapterName() {
            return lastChapterName;
        }

        public int getEnableArticleAudio() {
            return enableArticleAudio;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getDailySearchNum() {
            return dailySearchNum;
        }

        public int getHotNum() {
            return hotNum;
        }

        public int getInShelf() {
            return inShelf;
        }

        public int getDailyCommentNum() {
            return dailyCommentNum;
        }

        public String getScore() {
            return score;
        }

        public int getDailyPopularNum() {
            return dailyPopularNum;
        }

        public int getTotalSearchNum() {
            return totalSearchNum;
        }

        public int getTotalCommentNum() {
            return totalCommentNum;
        }

        /**
         * Returns the stored list itself, not a copy. A caller that adds or removes items changes
         * this bean.
         */
        public List<String> getArticleShareThirdPartyList() {
            return articleShareThirdPartyList;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCopyrightContent(String copyrightContent) {
            this.copyrightContent = copyrightContent;
        }

        public void setArticleShareLocal(ArticleShareLocalBean articleShareLocal) {
            this.articleShareLocal = articleShareLocal;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setArticleShareType(String articleShareType) {
            this.articleShareType = articleShareType;
        }

        public void setEnableCopyright(int enableCopyright) {
            this.enableCopyright = enableCopyright;
        }

        public void setBgCover(String bgCover) {
            this.bgCover = bgCover;
        }

        public void setChapterCount(int chapterCount) {
            this.chapterCount = chapterCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setChapterUrl(String chapterUrl) {
            this.chapterUrl = chapterUrl;
        }

        public void setEnableQuickReading(int enableQuickReading) {
            this.enableQuickReading = enableQuickReading;
        }

        public void setLastChapterOrder(int lastChapterOrder) {
            this.lastChapterOrder = lastChapterOrder;
        }

        /**
         * Writes only hot_num. hotNum keeps whatever value it already had.
         */
        public void setHot_num(int hot_num) {
            this.hot_num = hot_num;
        }

        public void setChapterContentUrl(String chapterContentUrl) {
            this.chapterContentUrl = chapterContentUrl;
        }

        public void setArticleName(String articleName) {
            this.articleName = articleName;
        }

        public void setLastChapterUpdateTime(int lastChapterUpdateTime) {
            this.lastChapterUpdateTime = lastChapterUpdateTime;
        }

        public void setChapterDescUrl(String chapterDescUrl) {
            this.chapterDescUrl = chapterDescUrl;
        }

        public void setTotalCollectNum(int totalCollectNum) {
            this.totalCollectNum = totalCollectNum;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setEnableComment(int enableComment) {
            this.enableComment = enableComment;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setLastChapterId(int lastChapterId) {
            this.lastChapterId = lastChapterId;
        }

        public void setTotalPopularNum(int totalPopularNum) {
            this.totalPopularNum = totalPopularNum;
        }

        public void setArticleShareUrl(String articleShareUrl) {
            this.articleShareUrl = articleShareUrl;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setDailyCollectNum(int dailyCollectNum) {
            this.dailyCollectNum = dailyCollectNum;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setChapterAudioUrl(String chapterAudioUrl) {
            this.chapterAudioUrl = chapterAudioUrl;
        }

        public void setLastChapterName(String lastChapterName) {
            this.lastChapterName = lastChapterName;
        }

        public void setEnableArticleAudio(int enableArticleAudio) {
            this.enableArticleAudio = enableArticleAudio;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setDailySearchNum(int dailySearchNum) {
            this.dailySearchNum = dailySearchNum;
        }

        public void setHotNum(int hotNum) {
            this.hotNum = hotNum;
        }

        public void setInShelf(int inShelf) {
            this.inShelf = inShelf;
        }

        public void setDailyCommentNum(int dailyCommentNum) {
            this.dailyCommentNum = dailyCommentNum;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setDailyPopularNum(int dailyPopularNum) {
            this.dailyPopularNum = dailyPopularNum;
        }

        public void setTotalSearchNum(int totalSearchNum) {
            this.totalSearchNum = totalSearchNum;
        }

        public void setTotalCommentNum(int totalCommentNum) {
            this.totalCommentNum = totalCommentNum;
        }

        public void setArticleShareThirdPartyList(List<String> articleShareThirdPartyList) {
            this.articleShareThirdPartyList = articleShareThirdPartyList;
        }

        /**
         * Three strings for sharing the book. Any key other than desc, qrCode and title inside
         * that JSON object is dropped during parsing.
         */
        public static class ArticleShareLocalBean implements Serializable {

            private String desc;
            private String qrCode;
            private String title;

            public String getDesc() {
                return desc;
            }

            public String getQrCode() {
                return qrCode;
            }

            public String getTitle() {
                return title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Holds the request echo. queryParams and body map to classes with no fields, so after parsing
     * only uri, headers and userInfo can carry values.
     */
    public static class DebugBean implements Serializable {

        private QueryParamsBean queryParams;
        private BodyBean body;
        private HeadersBean headers;
        private String uri;
        private UserInfoBean userInfo;

        public QueryParamsBean getQueryParams() {
            return queryParams;
        }

        public BodyBean getBody() {
            return body;
        }

        public HeadersBean getHeaders() {
            return headers;
        }

        public String getUri() {
            return uri;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setQueryParams(QueryParamsBean queryParams) {
            this.queryParams = queryParams;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public void setHeaders(HeadersBean headers) {
            this.headers = headers;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Has no fields. Gson builds an empty instance from a JSON object here and discards every
         * member, while an array or string at this key makes parsing fail.
         */
        public static class QueryParamsBean implements Serializable {
        }

        /**
         * Implements Serializable, like its siblings, so Java serialization of a NovelBean with a
         * non-null body or headers succeeds.
         */
        public static class BodyBean implements Serializable {
        }

        /**
         * Each header maps to a list of strings, so the JSON must hold an array per header, such
         * as "host": ["h"]; a bare string there makes parsing fail. Keys with hyphens need the
         * annotations below, while platform, connection, version and host bind by field name.
         */
        public static class HeadersBean implements Serializable {
            /**
             * Binds the key accept-encoding, which cannot be a Java identifier. The field can be
             * renamed freely as long as this annotation stays.
             */
            @SerializedName("accept-encoding")
            private List<String> acceptencoding;
            @SerializedName("user-agent")
            private List<String> useragent;
            private List<String> platform;
            /**
             * Key matching is exact and case-sensitive, so a response that sends this header under
             * different letter case leaves the field null.
             */
            @SerializedName("x-token")
            private List<String> xtoken;
            private List<String> connection;
            private List<String> version;
            @SerializedName("cache-control")
            private List<String> cachecontrol;
            private List<String> host;

            public List<String> getAcceptencoding() {
                return acceptencoding;
            }

            public List<String> getUseragent() {
                return useragent;
            }

            public List<String> getPlatform() {
                return platform;
            }

            public List<String> getXtoken() {
                return xtoken;
            }

            public List<String> getConnection() {
                return connection;
            }

            public List<String> getVersion() {
                return version;
            }

            public List<String> getCachecontrol() {
                return cachecontrol;
            }

            public List<String> getHost() {
                return host;
            }

            public void setAcceptencoding(List<String> acceptencoding) {
                this.acceptencoding = acceptencoding;
            }

            public void setUseragent(List<String> useragent) {
                this.useragent = useragent;
            }

            public void setPlatform(List<String> platform) {
                this.platform = platform;
            }

            public void setXtoken(List<String> xtoken) {
                this.xtoken = xtoken;
            }

            public void setConnection(List<String> connection) {
                this.connection = connection;
            }

            public void setVersion(List<String> version) {
                this.version = version;
            }

            public void setCachecontrol(List<String> cachecontrol) {
                this.cachecontrol = cachecontrol;
            }

            public void setHost(List<String> host) {
                this.host = host;
            }
        }

        /**
         * userId is an int. An id beyond the int range fails the parse, and a missing id reads as
         * 0, which callers cannot tell apart from a real id of 0.
         */
        public static class UserInfoBean implements Serializable {

            private String accountType;
            private int userId;

            public String getAccountType() {
                return accountType;
            }

            public int getUserId() {
                return userId;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
