package com.up.sn.data;

/**
 * 发送验证码
 */
public class Send extends BaseData {
}
