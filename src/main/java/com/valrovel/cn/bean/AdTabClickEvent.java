package com.valrovel.cn.bean;

/**
 * EventBus event asking the book store to switch to the tab named by type ("category", "newcomer",
 * "selected", "maleChannel", "femaleChannel").
 */
public class AdTabClickEvent {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
