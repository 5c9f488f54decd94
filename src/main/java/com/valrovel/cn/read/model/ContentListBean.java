package com.valrovel.cn.read.model;

import java.util.Map;

/**
 * Chapter index file of a book, parsed with Gson: chapter id to title, in reading order.
 */
public class ContentListBean {

    private Map<Integer, String> chapters;

    public Map<Integer, String> getChapters() {
        return chapters;
    }

    public void setChapters(Map<Integer, String> chapters) {
        this.chapters = chapters;
    }
}
