/*
 * Card id, type name, a selection marker string and the owning shop id.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 店铺购物卡，selected 为 "selected" 时已选
 */
public class StoreCardModel {
    public String card_id;
    public String type_name;
    public String selected;
    public String shop_id;
}
