/*
 * Wraps a list of message entries on top of the BaseData fields. Each nested Data keeps one
 * message's id, type, title, body, creation time and read state. Setters store values unchanged,
 * and getData returns the stored list itself rather than a copy.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 我的消息-群发
 */
public class GroupList extends BaseData {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data {

        private int id;
        /**
         * msg_type and is_read are plain ints with no range checked; both read 0 until a setter
         * runs, so 0 and an unset value look the same.
         */
        private int msg_type;
        private String title;
        private String content;
        /**
         * Kept as the String it was set to, with no parsing or date type, so ordering by time
         * needs the caller to parse it.
         */
        private String create_time;
        private int is_read;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
