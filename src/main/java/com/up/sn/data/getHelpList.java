/*
 * Response holder for the help list: it extends BaseData and adds a list of entries, each an id
 * with a title.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 帮助列表
 */
public class getHelpList extends BaseData {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * One help entry; its id reads 0 and its title null if never set.
     */
    public static class Data {

        private int id;
        private String title;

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
    }
}
