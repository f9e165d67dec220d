/*
 * All four values are strings, including quantity and end time.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 预售商品的定金、尾款
 */
public class PreSaleInfoModel {
    public String earnest_money;
    public String tail_money;
    public String goods_number;
    public String end_time;
}
