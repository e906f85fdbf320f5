/*
 * Holds one DataBean next to the BaseData fields: a goal text, two int counts num and lack, a
 * percent text and a list of ListBean rows with avatar, name and date. No value is computed here:
 * percent and lack are stored as given and are not recalculated when num or goal change, so a
 * caller that updates one must set the others too.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 我点击的
 */
public class MyPopular extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * goal is a String while num and lack are ints, so comparing them requires the caller to
         * parse goal first.
         */
        private String goal;
        private int num;
        private int lack;
        private String percent;
        /**
         * Null until setList runs; the list is kept and returned by reference.
         */
        private ArrayList<ListBean> list;

        public String getGoal() {
            return goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getLack() {
            return lack;
        }

        public void setLack(int lack) {
            this.lack = lack;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String avatar;
            private String name;
            private String date;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
