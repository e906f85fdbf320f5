/*
 * Carries one int is_collection, which reads 0 until setIs_collection stores a value; it has no
 * BaseData parent.
 */
package com.up.sn.data;

/**
 * 资讯收藏
 */
public class SetCollection {

    private int is_collection;

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }
}
