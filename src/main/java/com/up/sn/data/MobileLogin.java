/*
 * Wraps the user record returned at login in a nested Userinfo holding id, name, mobile, avatar,
 * token and a first-login flag. Unlike most classes in this package it has no BaseData parent.
 * Register and Third extend it to reuse the same shape.
 */
package com.up.sn.data;

/**
 * 登录返回的用户信息
 */
public class MobileLogin {

    /**
     * Null until setUserinfo runs, so code reading the token must check this field first.
     */
    private Userinfo userinfo;

    public Userinfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(Userinfo userinfo) {
        this.userinfo = userinfo;
    }

    public static class Userinfo {

        private int id;
        private String username;
        private String mobile;
        private String avatar;
        private String token;
        /**
         * An int that defaults to 0, so an object built without this value reads as 0.
         */
        private int is_first_login;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getIs_first_login() {
            return is_first_login;
        }

        public void setIs_first_login(int is_first_login) {
            this.is_first_login = is_first_login;
        }
    }
}
