/*
 * Holds the configuration response: a code, a message and a data object. The data object carries
 * agreement URLs, login types, host entries, book categories split by gender, article states and
 * fonts. Every member is a plain field with a getter and setter and no validation. An absent list
 * or object stays null, so readers must check before iterating. A screen that toggles a check or
 * exist flag changes this object in place.
 */
package com.valrovel.cn.bean;

import java.util.List;

/**
 * App configuration: agreement URLs, login types, hosts, categories, article states and fonts.
 */
public class ConfigBean {

    /**
     * An int here, while AppConstants.DEFAULT_VALUE holds "0" as a String, so comparing the two
     * needs a conversion.
     */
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
         * Only Android agreement URLs are carried. AppConstants has keys for storing such values,
         * but this class does not store them.
         */
        private String androidUserAgreementUrl;
        private String androidPrivacyAgreementUrl;
        /**
         * Login types as plain strings; this class gives them no fixed set of values.
         */
        private List<String> loginType;
        /**
         * Each entry wraps a single host string, so a caller wanting plain hosts must map getHost
         * over the list. For example, two entries give two hosts in list order.
         */
        private List<DomainListBean> domainList;
        /**
         * A single object, not a list, holding separate male and female lists.
         */
        private ArticleCategoryBean articleCategory;
        private List<ArticleStatusBean> articleStatus;
        private List<FontListBean> fontList;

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

        public List<String> getLoginType() {
            return loginType;
        }

        public void setLoginType(List<String> loginType) {
            this.loginType = loginType;
        }

        public List<DomainListBean> getDomainList() {
            return domainList;
        }

        public void setDomainList(List<DomainListBean> domainList) {
            this.domainList = domainList;
        }

        public ArticleCategoryBean getArticleCategory() {
            return articleCategory;
        }

        public void setArticleCategory(ArticleCategoryBean articleCategory) {
            this.articleCategory = articleCategory;
        }

        public List<ArticleStatusBean> getArticleStatus() {
            return articleStatus;
        }

        public void setArticleStatus(List<ArticleStatusBean> articleStatus) {
            this.articleStatus = articleStatus;
        }

        public List<FontListBean> getFontList() {
            return fontList;
        }

        public void setFontList(List<FontListBean> fontList) {
            this.fontList = fontList;
        }

        public static class DomainListBean {

            private String host;

            public String getHost() {
                return host;
            }

            public void setHost(String host) {
                this.host = host;
            }
        }

        public static class ArticleCategoryBean {

            /**
             * The two lists use two element types with the same fields. Code handling both must do
             * it per type, since nothing converts between them.
             */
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

            /**
             * id is an Integer so that the synthetic "all" entry can carry a null id. check is UI
             * state only.
             */
            public static class MaleBean {

                /**
                 * Compare ids with equals, not ==. Boxed Integers are only guaranteed shared from
                 * -128 to 127, so two ids of 200 can be different objects and == gives false. A
                 * null id needs a check before unboxing, or it throws NullPointerException.
                 */
                private Integer id;
                private String name;
                private String gender;
                /**
                 * False by default; only setCheck changes it.
                 */
                private boolean check;

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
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

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }

            /**
             * Same shape as MaleBean.
             */
            public static class FemaleBean {

                /**
                 * Same rules as MaleBean.id: use equals, and check for null before unboxing.
                 */
                private Integer id;
                private String name;
                private String gender;
                private boolean check;

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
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

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }

        /**
         * id is an Integer so that the synthetic "all" entry can carry a null id. check is UI state
         * only.
         */
        public static class ArticleStatusBean {

            /**
             * Same rules as the category ids: compare with equals and check for null before
             * unboxing.
             */
            private Integer id;
            private String name;
            private boolean check;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * exist is UI state only: whether the font file is already downloaded.
         */
        public static class FontListBean {

            /**
             * A primitive int, unlike the Integer ids of categories and states, so it is 0 when
             * absent and never null.
             */
            private int id;
            private String name;
            /**
             * Download address of the font file; exist is not derived from it in this class.
             */
            private String url;
            /**
             * Size as display text, not a number; nothing here parses it.
             */
            private String sizeStr;
            private boolean exist;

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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSizeStr() {
                return sizeStr;
            }

            public void setSizeStr(String sizeStr) {
                this.sizeStr = sizeStr;
            }

            public boolean isExist() {
                return exist;
            }

            public void setExist(boolean exist) {
                this.exist = exist;
            }
        }
    }
}
