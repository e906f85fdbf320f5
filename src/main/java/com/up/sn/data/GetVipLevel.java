/*
 * Holds one int level in a nested Serializable Data. Serialization keeps level but drops
 * BaseData's code and msg, which read 0 and null afterwards.
 */
package com.up.sn.data;

import java.io.Serializable;

/**
 * 会员等级说明
 */
public class GetVipLevel extends BaseData implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private int level;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
