/*
 * Each amount comes as a raw string plus a _format display string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 余额输入行：输入的金额、可用余额、还需支付
 */
public class BalanceInputModel {
    public String balance;
    public String balance_format;
    public String money_pay;
    public String money_pay_format;
}
