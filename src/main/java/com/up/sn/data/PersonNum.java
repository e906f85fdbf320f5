/*
 * Groups eight ListPop series: total, current month, last month and current week, each once for
 * the team and once for the children. Every ListPop carries an int num, an int max and an array of
 * Data points that pair a String x with a float y. The fields are independent of each other, and
 * num and max are not computed from the points, so they hold only what their setters were given.
 */
package com.up.sn.data;

/**
 * 个人地址管理入口：团队与下级的人数及曲线
 */
public class PersonNum {

    /**
     * Each of the eight fields can be null on its own; one period being set does not mean the
     * others are.
     */
    private ListPop team_total;
    private ListPop team_current_month;
    private ListPop team_last_month;
    private ListPop team_current_week;
    private ListPop children_total;
    private ListPop children_current_month;
    private ListPop children_last_month;
    private ListPop children_current_week;

    public ListPop getTeam_total() {
        return team_total;
    }

    public void setTeam_total(ListPop team_total) {
        this.team_total = team_total;
    }

    public ListPop getTeam_current_month() {
        return team_current_month;
    }

    public void setTeam_current_month(ListPop team_current_month) {
        this.team_current_month = team_current_month;
    }

    public ListPop getTeam_last_month() {
        return team_last_month;
    }

    public void setTeam_last_month(ListPop team_last_month) {
        this.team_last_month = team_last_month;
    }

    public ListPop getTeam_current_week() {
        return team_current_week;
    }

    public void setTeam_current_week(ListPop team_current_week) {
        this.team_current_week = team_current_week;
    }

    public ListPop getChildren_total() {
        return children_total;
    }

    public void setChildren_total(ListPop children_total) {
        this.children_total = children_total;
    }

    public ListPop getChildren_current_month() {
        return children_current_month;
    }

    public void setChildren_current_month(ListPop children_current_month) {
        this.children_current_month = children_current_month;
    }

    public ListPop getChildren_last_month() {
        return children_last_month;
    }

    public void setChildren_last_month(ListPop children_last_month) {
        this.children_last_month = children_last_month;
    }

    public ListPop getChildren_current_week() {
        return children_current_week;
    }

    public void setChildren_current_week(ListPop children_current_week) {
        this.children_current_week = children_current_week;
    }

    public static class ListPop {

        private int num;
        /**
         * max is stored, not derived: with points whose y values are 2.5, 7 and 4, getMax still
         * returns whatever setMax was given, not 7.
         */
        private int max;
        private Data[] data;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public Data[] getData() {
            return data;
        }

        public void setData(Data[] data) {
            this.data = data;
        }

        public static class Data {

            /**
             * x is a String label while y is a float, so points keep their order in the array;
             * nothing here sorts them or parses x.
             */
            private String x;
            /**
             * As a float, y keeps about seven significant digits; a value such as 16777217 reads
             * back as 16777216.
             */
            private float y;

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }

            public float getY() {
                return y;
            }

            public void setY(float y) {
                this.y = y;
            }
        }
    }
}
