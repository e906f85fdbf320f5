/*
 * Combines BaseData's code and msg with an array of categories, each an int id and a String name.
 * getData hands back the stored array itself, not a copy, so writing into it changes this object.
 */
package com.up.sn.data;

/**
 * 资讯分类
 */
public class GetCategory extends BaseData {

    private Data[] data;

    public Data[] getData() {
        return data;
    }

    public void setData(Data[] data) {
        this.data = data;
    }

    public static class Data {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
