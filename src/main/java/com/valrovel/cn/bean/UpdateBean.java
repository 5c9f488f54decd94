/*
 * Holds the latest-version reply: a code and message, then a data wrapper with a version string, a
 * remark, a download url and a force-update flag.
 */
package com.valrovel.cn.bean;

/**
 * Latest app version.
 */
public class UpdateBean {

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
         * version is a string, and nothing here parses or compares it; a plain string comparison
         * would put "1.10" before "1.9".
         */
        private String version;
        private String remark;
        private String url;
        /**
         * False when never set, so a reply that lacks the flag reads as not forced.
         */
        private boolean forceUpdate;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }
    }
}
