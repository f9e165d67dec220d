/*
 * The same fields as GoodsModel, without gifts_list.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

/**
 * 只有一件商品的订单：商品图片和名称
 */
public class GoodsSingleModel {
    public String order_id;
    public String goods_name;
    public String goods_image;
    public String sku_image;
    public String goods_type;
}
