/*
 * LitePal model for one bookmark row: extending DataSupport lets LitePal store each instance's
 * fields as columns of its table. It holds plain data with setters and getters and has no logic of
 * its own.
 */
package com.valrovel.cn.read.util.bookPageUtil;

import org.litepal.crud.DataSupport;

/**
 * Bookmark: an excerpt of the marked page, the reading progress, the date and the serialized
 * ReadInfo of that page.
 */
public class Label extends DataSupport {
    /**
     * Has a setter but no getter in this class.
     */
    private int mBookId;
    private String details;
    private String progress;
    private String time;
    private boolean prePageOver;
    /**
     * deserObject turns it back into an object only when it came from SaveHelper.serObject; any
     * other text yields null.
     */
    private String readInfoStr;

    public void setBookId(int bookId) {
        mBookId = bookId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isPrePageOver() {
        return prePageOver;
    }

    public void setPrePageOver(boolean prePageOver) {
        this.prePageOver = prePageOver;
    }

    public String getReadInfoStr() {
        return readInfoStr;
    }

    public void setReadInfoStr(String readInfoStr) {
        this.readInfoStr = readInfoStr;
    }
}
