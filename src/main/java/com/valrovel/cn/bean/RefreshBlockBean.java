/*
 * Holds the reply to refreshing one block: a code, a message and the block's replacement books.
 */
package com.valrovel.cn.bean;

import java.util.List;

/**
 * New set of books for one block; data is the list itself.
 */
public class RefreshBlockBean {

    private int code;
    private String message;
    /**
     * Uses JxListBean's ArticleListBean type, so the list can replace a block's article list of
     * that type directly; it is null until set.
     */
    private List<JxListBean.DataBean.BlockListBean.ArticleListBean> data;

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

    public List<JxListBean.DataBean.BlockListBean.ArticleListBean> getData() {
        return data;
    }

    public void setData(List<JxListBean.DataBean.BlockListBean.ArticleListBean> data) {
        this.data = data;
    }
}
