/*
 * One shop bonus; its selection is a string marker, not a boolean.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 店铺红包，selected 为 "selected" 时已选
 */
public class BonusItemModel {
    public String bonus_id;
    public String bonus_name;
    public String selected;
    public String shop_id;
}
