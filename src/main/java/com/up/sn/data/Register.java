package com.up.sn.data;

/**
 * 注册返回的用户信息
 */
public class Register extends MobileLogin {
}
