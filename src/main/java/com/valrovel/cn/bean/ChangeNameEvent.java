package com.valrovel.cn.bean;

/**
 * EventBus event carrying a newly entered nickname.
 */
public class ChangeNameEvent {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
