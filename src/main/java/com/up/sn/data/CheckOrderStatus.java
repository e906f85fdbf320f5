/*
 * Wraps the reply's code and msg with a nested Data that holds one int status. The code here gives
 * no meaning to its values.
 */
package com.up.sn.data;

/**
 * 会员支付结果
 */
public class CheckOrderStatus extends BaseData {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
