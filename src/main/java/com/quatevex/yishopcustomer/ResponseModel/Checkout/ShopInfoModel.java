/*
 * Shop id, name, type, an open flag and close-tips text for the checkout header.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 结算页的店铺信息
 */
public class ShopInfoModel {
    public String shop_id;
    public String shop_name;
    public String shop_type;
    public String close_tips;
    public boolean is_opening;
}
