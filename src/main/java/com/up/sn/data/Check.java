/*
 * Holds a token and an int expires_in. It does not extend BaseData, so it carries no code or msg.
 */
package com.up.sn.data;

/**
 * 检测登录有效性
 */
public class Check {

    private String token;
    private int expires_in;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }
}
