/*
 * Holds one selectable chip, an id, its label and a checked flag, changed only through the
 * setters.
 */
package com.valrovel.cn.bean;

/**
 * Chip of a flex-box tag list (search history, preference categories).
 */
public class FlexBoxBean {

    /**
     * Boxed Integer, so unlike the int ids of the other beans it can be null, and unboxing a null
     * id throws NullPointerException.
     */
    private Integer id;
    private String name;
    /**
     * Starts false; toggling the chip means calling setCheck on this same object.
     */
    private boolean check;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
