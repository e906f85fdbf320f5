package com.up.sn.data;

/**
 * 使用邀请码转会员
 */
public class ConvertVip extends BaseData {
}
