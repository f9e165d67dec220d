/*
 * The deduction amount as raw and display strings, plus an enabled flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 积分抵扣
 */
public class IntegralDeductModel {
    public String integral_deduction_amount;
    public String integral_deduction_amount_format;
    public boolean integralDeductEnabled;
}
