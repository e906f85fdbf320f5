/*
 * Extends BaseData with the registration agreement carried as one string.
 */
package com.up.sn.data;

/**
 * 注册协议
 */
public class getRegisterAgreement extends BaseData {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
