/*
 * Holds a list of score-to-WT log entries, each with a memo, a score and a creation time, all kept
 * as strings. The outer object only wraps the list, and entries are reached through getData.
 */
package com.up.sn.data;

import java.util.ArrayList;

/**
 * 积分转WT明细列表
 */
public class UserScoreMoneyLog {

    /**
     * Null until setData is called; getData hands back this same list, not a copy.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String memo;
        private String score;
        private String createtime;

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
