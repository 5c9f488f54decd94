package com.valrovel.cn.bean;

import org.litepal.crud.DataSupport;

/**
 * LitePal row of a book whose chapters were downloaded for offline reading.
 */
public class BookDataBaseBean extends DataSupport {

    private int bookId;
    private String bookName;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
