/*
 * Adds one String payload, data, to the code and msg inherited from BaseData.
 */
package com.up.sn.data;

/**
 * Api地址
 */
public class BaseUrlBean extends BaseData {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
