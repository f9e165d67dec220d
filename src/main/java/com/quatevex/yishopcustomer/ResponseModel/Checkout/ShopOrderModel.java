/*
 * One shop's totals: display strings for amount and shipping, doubles for cut and discount
 * amounts, ints for bonus points, and a list of extra shipping fees.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import java.util.List;

/**
 * 店铺合计与店铺优惠
 */
public class ShopOrderModel {
    public String order_amount_format;
    public String shipping_fee;
    public String shipping_fee_format;
    public double full_cut_amount;
    /**
     * half_discount_amount is its own double, kept beside the full-cut and full-discount amounts.
     */
    public double half_discount_amount;
    public double full_discount_amount;
    public String full_cut_bonus_format;
    public String full_discount_bonus_format;
    public int full_cut_point;
    public int full_discount_point;
    public String act_use_bonus;
    public List<OtherShippingFeeModel> other_shipping_fee_for_app;
    public double packing_fee;
    public String packing_fee_format;
}
