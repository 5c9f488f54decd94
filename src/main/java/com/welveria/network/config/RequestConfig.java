/*
 * Holds global network settings built through the nested Builder: each setter stores a value and
 * returns the builder for chaining, and build() copies every builder field into a new
 * RequestConfig whose fields are public and mutable.
 */
package com.welveria.network.config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

/**
 * 全局设置类
 */
public class RequestConfig {

    /**
     * 域名
     */
    public String url;
    /**
     * Cookie管理器
     */
    public CookieJar cookieJar;
    /**
     * 拦截器
     */
    public List<Interceptor> interceptors;
    /**
     * Null unless addNetworkInterceptor was called on the builder; interceptors behaves the same
     * way through addInterceptor.
     */
    public List<Interceptor> networkInterceptors;
    /**
     * 连接失败时是否重试
     */
    public boolean retryOnFailure;
    /**
     * 连接时长
     */
    public long connectTimeout;
    /**
     * 读取时长
     */
    public long readTimeout;
    /**
     * 写入时长
     */
    public long writeTimeout;

    public boolean debug;

    /**
     * Fields are copied by reference, so a config shares its interceptor lists with its builder;
     * interceptors added to the builder after build() also appear in every config already built
     * from it.
     */
    private RequestConfig(Builder builder) {
        this.url = builder.url;
        this.interceptors = builder.interceptors;
        this.networkInterceptors = builder.networkInterceptors;
        this.cookieJar = builder.cookieJar;
        this.retryOnFailure = builder.retryOnFailure;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.debug = builder.debug;
    }

    public static class Builder {

        /**
         * 域名
         */
        String url;
        /**
         * Cookie管理器
         */
        CookieJar cookieJar;
        /**
         * 拦截器
         */
        List<Interceptor> interceptors;
        List<Interceptor> networkInterceptors;
        /**
         * 连接失败时是否重试
         */
        boolean retryOnFailure = true;
        /**
         * 连接时长
         */
        long connectTimeout;
        /**
         * 读取时长
         */
        long readTimeout;
        /**
         * 写入时长
         */
        long writeTimeout;

        /**
         * Defaults to false, like every other unset field except retryOnFailure, which starts
         * true.
         */
        boolean debug;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * May be called repeatedly; each call gives a new config, but all of them share the
         * builder's interceptor lists.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }

        /**
         * Stored as given with no unit or range check; a timeout that is never set stays 0, as do
         * the read and write timeouts.
         */
        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setCookieJar(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Creates the list on first use, so an unused list stays null rather than empty;
         * duplicates and nulls are appended as given.
         */
        public Builder addNetworkInterceptor(Interceptor interceptor) {
            if (this.networkInterceptors == null) {
                this.networkInterceptors = new ArrayList<>();
            }
            this.networkInterceptors.add(interceptor);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            if (this.interceptors == null) {
                this.interceptors = new ArrayList<>();
            }
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setRetryOnFailure(boolean retryOnFailure) {
            this.retryOnFailure = retryOnFailure;
            return this;
        }

        public Builder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }
    }
}
