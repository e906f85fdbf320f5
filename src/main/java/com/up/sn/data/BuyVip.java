/*
 * Combines BaseData's code and msg with a nested Data that holds only out_trade_no, kept as a
 * String. getData stays null until setData is called.
 */
package com.up.sn.data;

/**
 * 会员下单
 */
public class BuyVip extends BaseData {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }
    }
}
