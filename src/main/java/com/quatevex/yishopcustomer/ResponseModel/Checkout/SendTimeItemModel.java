/*
 * One delivery-time option: its value string and a checked marker string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 送货时间选项，checked 为 "checked" 时已选
 */
public class SendTimeItemModel {
    public String value;
    public String checked;
}
