/*
 * Besides code and name, disabled is an int flag and show_line a boolean.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 支付方式，checked 为 "checked" 时已选
 */
public class PayItemModel {
    public String code;
    public String name;
    public String label;
    public String checked;
    public int disabled;
    public boolean show_line;
}
