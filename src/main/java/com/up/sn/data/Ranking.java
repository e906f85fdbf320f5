/*
 * Holds one page of ranking rows: Paged supplies the counters and each nested Data keeps a user's
 * id, name, a double total_price and an int group_total_num. The array is not sorted here, so rank
 * order is the array order.
 */
package com.up.sn.data;

/**
 * 综合排行榜
 */
public class Ranking extends Paged {

    private Data[] data;

    public Data[] getData() {
        return data;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    public static class Data {

        private int id;
        private String username;
        /**
         * As a double, total_price can show binary rounding: 0.1 plus 0.2 reads as
         * 0.30000000000000004, so display code has to format it.
         */
        private double total_price;
        private int group_total_num;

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

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public int getGroup_total_num() {
            return group_total_num;
        }

        public void setGroup_total_num(int group_total_num) {
            this.group_total_num = group_total_num;
        }
    }
}
