/*
 * Builds the reading-time report for one book: the article id, a progress value and a list of
 * per-chapter entries, each pairing a chapter id with the time read in it.
 */
package com.valrovel.cn.bean;

import java.util.List;

/**
 * Reading-time report of one book, sent when the reader closes.
 */
public class ReadTimeRequestBean {

    private int articleId;
    /**
     * progress is an int with no range enforced here, and it stays 0 unless set.
     */
    private int progress;
    /**
     * Null until set; nothing here merges two entries for the same chapterId, so duplicates are
     * both kept.
     */
    private List<ChapterListBean> chapterList;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    /**
     * Seconds read in one chapter.
     */
    public static class ChapterListBean {

        private int chapterId;
        private int readTime;

        public int getChapterId() {
            return chapterId;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public int getReadTime() {
            return readTime;
        }

        public void setReadTime(int readTime) {
            this.readTime = readTime;
        }
    }
}
