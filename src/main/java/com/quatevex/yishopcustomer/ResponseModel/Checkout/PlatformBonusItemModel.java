/*
 * One platform bonus, with price, use range, expiry and minimum goods amount all as strings;
 * selected is also a string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 平台红包
 */
public class PlatformBonusItemModel {
    public String bonus_id;
    public String bonus_name;
    public String bonus_price;
    public String bonus_price_format;
    public String use_range;
    public String end_time_format;
    public String min_goods_amount;
    public String selected;
}
