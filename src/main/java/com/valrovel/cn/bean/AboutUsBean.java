/*
 * Holds the about-us response: a code, a message and a data object of six strings (logo, company,
 * QQ, WeChat, email, telephone). Each field is private and passes unchanged through its getter and
 * setter, with no checks. Any string absent from the response stays null.
 */
package com.valrovel.cn.bean;

/**
 * About-us page data.
 */
public class AboutUsBean {

    /**
     * Zero until set; the int default cannot be told apart from an explicit 0.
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

    /**
     * data stays null when none is set, so getData().getAboutUsLogo() needs a null check on data
     * first.
     */
    public static class DataBean {

        /**
         * Kept as a plain string; nothing here loads it or checks it as an image address.
         */
        private String aboutUsLogo;
        private String aboutUsCompany;
        private String aboutUsQQ;
        private String aboutUsWechat;
        private String aboutUsEmail;
        private String aboutUsTel;

        public String getAboutUsLogo() {
            return aboutUsLogo;
        }

        public void setAboutUsLogo(String aboutUsLogo) {
            this.aboutUsLogo = aboutUsLogo;
        }

        public String getAboutUsCompany() {
            return aboutUsCompany;
        }

        public void setAboutUsCompany(String aboutUsCompany) {
            this.aboutUsCompany = aboutUsCompany;
        }

        public String getAboutUsQQ() {
            return aboutUsQQ;
        }

        public void setAboutUsQQ(String aboutUsQQ) {
            this.aboutUsQQ = aboutUsQQ;
        }

        public String getAboutUsWechat() {
            return aboutUsWechat;
        }

        public void setAboutUsWechat(String aboutUsWechat) {
            this.aboutUsWechat = aboutUsWechat;
        }

        public String getAboutUsEmail() {
            return aboutUsEmail;
        }

        public void setAboutUsEmail(String aboutUsEmail) {
            this.aboutUsEmail = aboutUsEmail;
        }

        public String getAboutUsTel() {
            return aboutUsTel;
        }

        public void setAboutUsTel(String aboutUsTel) {
            this.aboutUsTel = aboutUsTel;
        }
    }
}
