/*
 * Holds one header tab's title and whether it is selected; check is false and title is null until
 * set.
 */
package com.valrovel.cn.bean;

/**
 * Tab of the book store header.
 */
public class TabBean {

    private String title;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
