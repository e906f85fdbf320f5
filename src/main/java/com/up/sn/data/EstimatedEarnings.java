/*
 * Holds a page of detail rows as an ArrayList of Data, on top of whatever Paged adds. Each row
 * keeps all eight values as Strings, including score and execute_time, so sums or date sorting
 * need parsing first.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 推荐/收益明细
 */
public class EstimatedEarnings extends Paged {

    /**
     * data is null until setData is called; it is never replaced by an empty list on its own.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String username;
        private String avatar;
        private String mobile;
        /**
         * level is a String here, while GetVipLevel keeps its level as an int, so comparing the
         * two needs a conversion.
         */
        private String level;
        private String parent_name;
        private String company_name;
        /**
         * score is text, so adding up rows means parsing each value: "12.5" plus "3" joined as
         * strings gives "12.53", not 15.5. A blank score would also fail the parse.
         */
        private String score;
        /**
         * execute_time is text, so sorting it as strings orders by characters rather than by time
         * unless the format has a fixed width.
         */
        private String execute_time;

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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getExecute_time() {
            return execute_time;
        }

        public void setExecute_time(String execute_time) {
            this.execute_time = execute_time;
        }
    }
}
