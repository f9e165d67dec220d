/*
 * The balance arrives as raw and formatted strings; the other two fields start as false and null
 * until they are written.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 用户余额；balancedEnabled、balanceUsedFormat 由页面按订单使用的余额写入
 */
public class UserInfoModel {
    public String balance;
    public String balance_format;
    public boolean balancedEnabled;
    public String balanceUsedFormat;
}
