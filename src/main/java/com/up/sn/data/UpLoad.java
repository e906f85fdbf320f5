/*
 * Holds a single url String, which is null until setUrl stores one.
 */
package com.up.sn.data;

/**
 * 上传图片
 */
public class UpLoad {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
