/*
 * Holds the reply for one further page of a paged block: a code, a message and a data wrapper
 * whose list carries the page's books.
 */
package com.valrovel.cn.bean;

import java.util.List;

/**
 * Next page of a paged ("HP") block.
 */
public class PageingListBean {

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
         * The items use JxListBean's paging-block ListBean type, so a fetched page can be appended
         * straight onto a list of that type; the field stays null until set.
         */
        private List<JxListBean.DataBean.BlockListBean.PagingListBean.ListBean> list;

        public List<JxListBean.DataBean.BlockListBean.PagingListBean.ListBean> getList() {
            return list;
        }

        public void setList(List<JxListBean.DataBean.BlockListBean.PagingListBean.ListBean> list) {
            this.list = list;
        }
    }
}
