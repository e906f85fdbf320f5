/*
 * Holds a list of saved items, each a nested Data with id, title, author name and a preformatted
 * publish time text. It extends neither BaseData nor Paged, so it carries no paging counters of
 * its own.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class MyCollection {

    /**
     * Null until set; getData returns this same list object.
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
        private String title;
        private String username;
        /**
         * Kept as ready text; nothing here parses it into a time.
         */
        private String publish_time_text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPublish_time_text() {
            return publish_time_text;
        }

        public void setPublish_time_text(String publish_time_text) {
            this.publish_time_text = publish_time_text;
        }
    }
}
