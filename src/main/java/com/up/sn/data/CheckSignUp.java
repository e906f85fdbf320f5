package com.up.sn.data;

/**
 * 查询我是否报名，code 为 1 可以报名
 */
public class CheckSignUp extends BaseData {
}
