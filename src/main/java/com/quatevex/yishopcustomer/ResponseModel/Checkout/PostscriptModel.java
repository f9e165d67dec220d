/*
 * Created per shop id; content stays null until it is assigned.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 店铺的订单留言
 */
public class PostscriptModel {
    public String shop_id;
    public String content;

    public PostscriptModel(String shop_id) {
        this.shop_id = shop_id;
    }
}
