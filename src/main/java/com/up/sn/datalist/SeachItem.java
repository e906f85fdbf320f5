/*
 * Holds the display name of one filter tag.
 */
package com.up.sn.datalist;

/**
 * 筛选标签
 */
public class SeachItem {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
