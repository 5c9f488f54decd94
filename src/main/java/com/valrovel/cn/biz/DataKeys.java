package com.valrovel.cn.biz;

/**
 * 一些数据传递key
 *
 */
public class DataKeys {
    //打开第二章的article id的key
    public static final String OPEN_SECOND_CHAPTER_ARTICLE_ID = "open_second_chapter_article_id";

    //进入详情页article id的key
    public static final String OPEN_DETAIL_ARTICLE_ID = "open_detail_article_id";
}
