package com.up.sn.data;

/**
 * The server's answer with a payload: {"code":1,"msg":"...","data":...}.
 */
public class BaseResp<T> extends BaseData {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
