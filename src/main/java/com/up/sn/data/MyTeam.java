/*
 * Combines two parts of one response: a Parent with the upline's username, avatar and mobile, and
 * a TeamList that is a Paged page of Team rows. Team is also the row type reused by MyTeam2, so
 * changing its fields changes both responses. Neither part is filled in here; each stays null
 * until its setter runs.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 我的团队 / 个人信息推广
 */
public class MyTeam {

    /**
     * Can be null when no parent was set; getParent does not substitute an empty Parent.
     */
    private Parent parent;
    /**
     * Only this part carries paging counters, because TeamList extends Paged while the outer class
     * does not.
     */
    private TeamList team;

    public Parent getParent() {
        return parent;
    }

    public void setParent(Parent parent) {
        this.parent = parent;
    }

    public TeamList getTeam() {
        return team;
    }

    public void setTeam(TeamList team) {
        this.team = team;
    }

    public static class Parent {

        private String username;
        private String avatar;
        private String mobile;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Pairs the Paged counters with an ArrayList of Team rows, so the list and its page state
     * travel together.
     */
    public static class TeamList extends Paged {

        private ArrayList<Team> data;

        public ArrayList<Team> getData() {
            return data;
        }

        public void setData(ArrayList<Team> data) {
            this.data = data;
        }
    }

    /**
     * Public and static, so other classes can name it as MyTeam.Team without an outer instance, as
     * MyTeam2 does.
     */
    public static class Team {

        private int id;
        private String username;
        private String avatar;
        private String mobile;
        private String jointime;
        private String child;
        private String parent_name;
        /**
         * group_total_num, my_income and income are Strings, not numbers, so totals across rows
         * require parsing. Ranking keeps group_total_num as an int instead, so values cannot be
         * copied between the two without conversion.
         */
        private String group_total_num;
        private String my_income;
        private String income;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getJointime() {
            return jointime;
        }

        public void setJointime(String jointime) {
            this.jointime = jointime;
        }

        public String getChild() {
            return child;
        }

        public void setChild(String child) {
            this.child = child;
        }

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public String getGroup_total_num() {
            return group_total_num;
        }

        public void setGroup_total_num(String group_total_num) {
            this.group_total_num = group_total_num;
        }

        public String getMy_income() {
            return my_income;
        }

        public void setMy_income(String my_income) {
            this.my_income = my_income;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }
    }
}
