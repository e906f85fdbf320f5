/*
 * Combines BaseData's code and msg with a nested Data holding the permission int. The outer data
 * field is null until set, so check it before calling getPermission.
 */
package com.up.sn.data;

/**
 * 资讯分享时检测是否达到上限，permission 为 1 可以分享
 */
public class CheckShare extends BaseData {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private int permission;

        public int getPermission() {
            return permission;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }
    }
}
