/*
 * Combines code and msg with a nested Data of four Strings, and both classes are Serializable.
 * BaseData is not Serializable, so serializing this object leaves out code and msg. After a round
 * trip, BaseData's no-arg constructor sets them back to 0 and null, while data and its Strings
 * survive.
 */
package com.up.sn.data;

import java.io.Serializable;

/**
 * 会员信息
 */
public class GetVipInfo extends BaseData implements Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data must be Serializable too; otherwise serializing a GetVipInfo with data set would throw
     * NotSerializableException.
     */
    public static class Data implements Serializable {

        private String level_name;
        private String vip_endtime;
        private String vip_number;
        private String content;

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getVip_endtime() {
            return vip_endtime;
        }

        public void setVip_endtime(String vip_endtime) {
            this.vip_endtime = vip_endtime;
        }

        public String getVip_number() {
            return vip_number;
        }

        public void setVip_number(String vip_number) {
            this.vip_number = vip_number;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
