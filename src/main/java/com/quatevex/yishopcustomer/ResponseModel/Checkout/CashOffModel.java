/*
 * full_cut_point is a boxed Integer, so it can be null when absent.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 店铺的优惠提示：立减金额、送红包、送积分
 */
public class CashOffModel {
    public double full_cut_amount;
    public String full_cut_bonus_format;
    public Integer full_cut_point;
}
