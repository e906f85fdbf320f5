/*
 * Holds the user's sign-up records as a list of nested Data objects. Each record names a position
 * by position_id and adds company, position, country, work area, a pay range and a status. The
 * class has no BaseData or Paged parent, and its setters store values without checks, so status
 * accepts any int.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 我的报名，status 1 到 6
 */
public class MySignUp {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data {

        private int id;
        private int position_id;
        private String country;
        private String company_name;
        private String position_name;
        /**
         * start_price and end_price are Strings, not numbers, so sorting or comparing pay requires
         * parsing first, and nothing here prevents end_price being below start_price.
         */
        private String start_price;
        private String end_price;
        private String work_area;
        /**
         * Defaults to 0 when never set, which lies outside the 1 to 6 range given in the class
         * comment, so code that switches on status needs a branch for 0.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public String getStart_price() {
            return start_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public String getEnd_price() {
            return end_price;
        }

        public void setEnd_price(String end_price) {
            this.end_price = end_price;
        }

        public String getWork_area() {
            return work_area;
        }

        public void setWork_area(String work_area) {
            this.work_area = work_area;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
