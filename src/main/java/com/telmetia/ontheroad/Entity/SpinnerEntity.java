/*
 * Pairs an id with the name shown for one dropdown choice; both are fixed at construction.
 */
package com.telmetia.ontheroad.Entity;

/**
 * 下拉框的一项：id 与显示的名称。
 */
public class SpinnerEntity {

    private String id;
    private String value;

    public SpinnerEntity(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    /** ArrayAdapter 用它显示下拉项 */
    @Override
    public String toString() {
        return value;
    }
}
