/*
 * Holds a list of withdrawal account entries next to the fields inherited from BaseData. Each
 * entry is a nested Data object, read and written only through plain getters and setters. Nothing
 * here checks or copies values, so the list passed to setData is the same list that getData later
 * returns.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 提现账户列表，type 1 为支付宝
 */
public class GetWithdrawalAccountList extends BaseData {

    /**
     * Stays null until setData is called, so callers must check it before iterating.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data {

        private int id;
        private int type;
        private String account;
        private String name;
        private String avatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
