package com.valrovel.cn.bean;

/**
 * EventBus event asking the book store to tint its header. tag names the page ("jx", "male",
 * "female", "new").
 */
public class OnTopColorEvent {

    private String tag;
    private String color;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
