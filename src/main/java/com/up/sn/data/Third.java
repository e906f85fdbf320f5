package com.up.sn.data;

/**
 * 第三方登录返回的用户信息
 */
public class Third extends MobileLogin {
}
