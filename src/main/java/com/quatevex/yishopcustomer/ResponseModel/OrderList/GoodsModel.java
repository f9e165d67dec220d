/*
 * gifts_list starts as an empty ArrayList rather than null, and its elements are untyped Objects.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中的一件商品，gifts_list 是它的赠品
 */
public class GoodsModel {
    public String order_id;
    public String goods_name;
    public String goods_image;
    public String sku_image;
    public String goods_type;
    public List<Object> gifts_list = new ArrayList<>();
}
