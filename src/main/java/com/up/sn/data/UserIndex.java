/*
 * Combines a Userinfo block and an Income block in one object. Userinfo holds profile fields, an
 * int score and group_id, a String level, an int red_point and three int switches, while Income
 * holds today, yesterday, this week and this month amounts as Strings. This Userinfo is a separate
 * class from MobileLogin.Userinfo with no shared parent, so a value of one cannot be assigned to
 * the other. Both blocks stay null until their setters run.
 */
package com.up.sn.data;

/**
 * 我的样式
 */
public class UserIndex {

    private Userinfo userinfo;
    /**
     * The two blocks are set separately, so one can be present while the other is null.
     */
    private Income income;

    public Userinfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(Userinfo userinfo) {
        this.userinfo = userinfo;
    }

    public Income getIncome() {
        return income;
    }

    public void setIncome(Income income) {
        this.income = income;
    }

    public static class Userinfo {

        private int id;
        private String username;
        private String avatar;
        private String extension_code;
        /**
         * score is an int while level is text, and nothing here derives one from the other.
         */
        private int score;
        private int group_id;
        private String level;
        /**
         * An int rather than a boolean, so it can hold any count; it reads 0 when never set.
         */
        private int red_point;
        /**
         * The three switches are ints with no range checked; an object built without them reads 0
         * for each, the same as an explicit 0.
         */
        private int receive_msg_switch;
        private int msg_audio_switch;
        private int msg_shock_switch;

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

        public String getExtension_code() {
            return extension_code;
        }

        public void setExtension_code(String extension_code) {
            this.extension_code = extension_code;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getRed_point() {
            return red_point;
        }

        public void setRed_point(int red_point) {
            this.red_point = red_point;
        }

        public int getReceive_msg_switch() {
            return receive_msg_switch;
        }

        public void setReceive_msg_switch(int receive_msg_switch) {
            this.receive_msg_switch = receive_msg_switch;
        }

        public int getMsg_audio_switch() {
            return msg_audio_switch;
        }

        public void setMsg_audio_switch(int msg_audio_switch) {
            this.msg_audio_switch = msg_audio_switch;
        }

        public int getMsg_shock_switch() {
            return msg_shock_switch;
        }

        public void setMsg_shock_switch(int msg_shock_switch) {
            this.msg_shock_switch = msg_shock_switch;
        }
    }

    public static class Income {

        /**
         * The amounts are Strings, so adding today's 12.50 to yesterday's 3.20 requires parsing
         * first; joined as text they would become 12.503.20.
         */
        private String today;
        private String yesterday;
        private String this_week;
        private String this_month;

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getThis_week() {
            return this_week;
        }

        public void setThis_week(String this_week) {
            this.this_week = this_week;
        }

        public String getThis_month() {
            return this_month;
        }

        public void setThis_month(String this_month) {
            this.this_month = this_month;
        }
    }
}
