/*
 * Holds a follow list as an ArrayList of NameList entries, each with an int user id, a username,
 * an avatar and an isFollow int. It does not extend BaseData, so it has no code or msg. data stays
 * null until setData is called.
 */
package com.up.sn.adapter;

import java.util.ArrayList;

/**
 * 关注列表
 */
public class GetFollowList {

    private ArrayList<NameList> data;

    public ArrayList<NameList> getData() {
        return data;
    }

    public void setData(ArrayList<NameList> data) {
        this.data = data;
    }

    public static class NameList {

        private int user_id;
        private String username;
        private String avatar;
        /**
         * isFollow is an int, not a boolean; this class gives no meaning to its values, and an
         * unset entry reads 0.
         */
        private int isFollow;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }
}
