package com.valrovel.cn.bean;

/**
 * EventBus event for a changed reader font. name is the font file name; an empty name means the
 * system font.
 */
public class ChangeFontEvent {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
