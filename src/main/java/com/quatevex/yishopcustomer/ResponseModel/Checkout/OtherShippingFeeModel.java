/*
 * One extra delivery fee: a shipping_time string and its formatted fee.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 额外配送费
 */
public class OtherShippingFeeModel {
    public String shipping_time;
    public String other_shipping_fee_format;
}
