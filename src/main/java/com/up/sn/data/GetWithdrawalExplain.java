/*
 * Carries a single text value next to the inherited BaseData fields; it is null until setData
 * stores one.
 */
package com.up.sn.data;

/**
 * 积分兑换说明
 */
public class GetWithdrawalExplain extends BaseData {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
