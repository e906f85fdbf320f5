/*
 * Holds a RongCloud IM token string and does not extend BaseData.
 */
package com.up.sn.data;

/**
 * 融云IM的Token
 */
public class getRongCloudIMToken {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
