package com.up.sn.data;

/**
 * 申请成为渠道商
 */
public class ApplyAgency extends BaseData {
}
