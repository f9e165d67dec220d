package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 分隔行
 */
public class CheckoutDividerModel {
}
