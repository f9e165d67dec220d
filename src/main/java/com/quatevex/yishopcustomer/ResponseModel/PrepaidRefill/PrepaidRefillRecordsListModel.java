/*
 * Plain data holder for one phone top-up record; every value, the timestamp included, is kept as a
 * string.
 */
package com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill;

/**
 * 话费充值记录中的一条
 */
public class PrepaidRefillRecordsListModel {
    public String price;
    public String order_sn;
    /** 下单时间，Unix 时间戳（秒） */
    public String add_time;
    public String phone;
    public String product_faca_value;
    public String pay_name;
}
