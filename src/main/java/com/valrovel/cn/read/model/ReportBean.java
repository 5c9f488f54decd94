/*
 * Models a JSON response that carries app setup data: user and privacy agreement URLs for two
 * platforms, article categories split into male and female lists, error and report titles, article
 * statuses and login types. Gson binds each JSON key to the field of the same name and works only
 * through fields. The unusual accessor names get_$Code286 and get_$Uri175 therefore have no effect
 * on parsing. Unlike NovelBean, none of these classes implements Serializable, so instances cannot
 * go through Java serialization the way NovelBean can.
 */
package com.valrovel.cn.read.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportBean {

    /**
     * Null when the response lacks data. Each list under it can also be null, so check every one
     * before iterating.
     */
    private DataBean data;
    private String message;
    /**
     * An int, so the value must fit in 32 bits or parsing throws.
     */
    private int currentTime;

    /**
     * Reads the code field. The accessor name has no bearing on the JSON key, which the annotation
     * further down fixes as code.
     */
    public int get_$Code286() {
        return code;
    }

    public void set_$Code286(int code) {
        this.code = code;
    }

    /**
     * The annotation repeats the field name, so the key stays bound even if the field is renamed.
     * Placing the field after its accessors does not matter to Gson.
     */
    @SerializedName("code")
    private int code;
    private DebugBean debug;


    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DebugBean getDebug() {
        return debug;
    }

    public void setDebug(DebugBean debug) {
        this.debug = debug;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * The field name starts with a lowercase i, so the JSON key must be exactly
         * iOSUserAgreementUrl, while the accessors spell it getIOSUserAgreementUrl.
         */
        private String iOSUserAgreementUrl;
        private String iOSPrivacyAgreementUrl;
        private String androidUserAgreementUrl;
        private String androidPrivacyAgreementUrl;
        private ArticleCategoryBean articleCategory;
        private List<ErrorListBean> errorList;
        private List<ReportListBean> reportList;
        private List<ArticleStatusBean> articleStatus;
        /**
         * Plain strings with no fixed set of values here. An empty array yields an empty list and
         * an absent key yields null.
         */
        private List<String> loginType;

        public String getIOSUserAgreementUrl() {
            return iOSUserAgreementUrl;
        }

        public void setIOSUserAgreementUrl(String iOSUserAgreementUrl) {
            this.iOSUserAgreementUrl = iOSUserAgreementUrl;
        }

        public String getIOSPrivacyAgreementUrl() {
            return iOSPrivacyAgreementUrl;
        }

        public void setIOSPrivacyAgreementUrl(String iOSPrivacyAgreementUrl) {
            this.iOSPrivacyAgreementUrl = iOSPrivacyAgreementUrl;
        }

        public String getAndroidUserAgreementUrl() {
            return androidUserAgreementUrl;
        }

        public void setAndroidUserAgreementUrl(String androidUserAgreementUrl) {
            this.androidUserAgreementUrl = androidUserAgreementUrl;
        }

        public String getAndroidPrivacyAgreementUrl() {
            return androidPrivacyAgreementUrl;
        }

        public void setAndroidPrivacyAgreementUrl(String androidPrivacyAgreementUrl) {
            this.androidPrivacyAgreementUrl = androidPrivacyAgreementUrl;
        }

        public ArticleCategoryBean getArticleCategory() {
            return articleCategory;
        }

        public void setArticleCategory(ArticleCategoryBean articleCategory) {
            this.articleCategory = articleCategory;
        }

        public List<ErrorListBean> getErrorList() {
            return errorList;
        }

        public void setErrorList(List<ErrorListBean> errorList) {
            this.errorList = errorList;
        }

        public List<ReportListBean> getReportList() {
            return reportList;
        }

        public void setReportList(List<ReportListBean> reportList) {
            this.reportList = reportList;
        }

        public List<ArticleStatusBean> getArticleStatus() {
            return articleStatus;
        }

        public void setArticleStatus(List<ArticleStatusBean> articleStatus) {
            this.articleStatus = articleStatus;
        }

        public List<String> getLoginType() {
            return loginType;
        }

        public void setLoginType(List<String> loginType) {
            this.loginType = loginType;
        }

        /**
         * male and female use two classes with identical fields. Because they are distinct types,
         * a List<MaleBean> cannot be passed where a List<FemaleBean> is expected, even though the
         * data has the same shape.
         */
        public static class ArticleCategoryBean {
            private List<MaleBean> male;
            private List<FemaleBean> female;

            public List<MaleBean> getMale() {
                return male;
            }

            public void setMale(List<MaleBean> male) {
                this.male = male;
            }

            public List<FemaleBean> getFemale() {
                return female;
            }

            public void setFemale(List<FemaleBean> female) {
                this.female = female;
            }

            public static class MaleBean {

                private int id;
                private String name;
                /**
                 * Kept as text from the JSON. Nothing checks it against the list it sits in, so an
                 * entry under male may carry any gender string.
                 */
                private String gender;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getGender() {
                    return gender;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }
            }

            public static class FemaleBean {

                private int id;
                private String name;
                private String gender;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getGender() {
                    return gender;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }
            }
        }

        /**
         * Binds only title. Any other key in each error entry is dropped during parsing.
         */
        public static class ErrorListBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Same one-field shape as ErrorListBean but a separate class, so the two lists stay
         * distinct types.
         */
        public static class ReportListBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Pairs an id with a display name. Nothing here rejects duplicate ids within the list.
         */
        public static class ArticleStatusBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Unlike NovelBean.DebugBean, body, userInfo, headers and queryParams here are classes with no
     * fields. After parsing, only uri keeps a value, and the rest are empty objects or null.
     */
    public static class DebugBean {

        @SerializedName("uri")
        private String uri;
        private BodyBean body;
        private UserInfoBean userInfo;
        private HeadersBean headers;
        private QueryParamsBean queryParams;

        /**
         * Returns uri. The accessor name is unrelated to the JSON key, which the annotation on the
         * field binds.
         */
        public String get_$Uri175() {
            return uri;
        }

        public void set_$Uri175(String uri) {
            this.uri = uri;
        }

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public HeadersBean getHeaders() {
            return headers;
        }

        public void setHeaders(HeadersBean headers) {
            this.headers = headers;
        }

        public QueryParamsBean getQueryParams() {
            return queryParams;
        }

        public void setQueryParams(QueryParamsBean queryParams) {
            this.queryParams = queryParams;
        }

        /**
         * Has no fields. A JSON object here becomes an empty instance, while a non-object value
         * makes parsing fail.
         */
        public static class BodyBean {
        }

        public static class UserInfoBean {
        }

        /**
         * Drops every header the response echoes, since it declares no field to bind them to.
         */
        public static class HeadersBean {
        }

        public static class QueryParamsBean {
        }
    }
}
