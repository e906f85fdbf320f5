/*
 * Holds one page of the user's own posts. The paging counters come from Paged, and each nested
 * Data keeps a post's id, title, creation time and its like and comment counts. The list given to
 * setData is stored and returned as the same object.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 我的信息
 */
public class MyInformation extends Paged {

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
        private String create_time;
        /**
         * The counts are ints that start at 0 and change only through their setters; no field here
         * is derived from another.
         */
        private int like_num;
        private int comment_num;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }
    }
}
