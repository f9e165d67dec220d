/*
 * One checkout line with public fields: the goods data, its activity and prices, and nested
 * gift_list entries of the same type. It also has three flags that the page sets.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import com.quatevex.yishopcustomer.ResponseModel.Goods.ActivityModel;

import java.util.List;

/**
 * 结算页的商品（赠品同一结构）
 */
public class GoodsItemModel {
    public String goods_id;
    public String goods_name;
    public String goods_image;
    public String sku_image;
    public String goods_price_format;
    public String goods_number;
    public List<String> spec_names;
    public String buy_type;
    public int act_type;
    public int goods_mode;
    public int goods_type;
    public int is_gift;
    /**
     * Boxed, so it can be null, unlike the int is_gift flag.
     */
    public Integer gift_id;
    public boolean is_integral;
    public String goods_integral;
    public double exchange_price;
    public String earnest_money;
    public String tail_money;
    public String unsupport_pickup;
    public ActivityModel activity;
    public ActivityModel order_activity;
    public PricesModel prices;
    /**
     * Gifts reuse this class, so a gift can itself carry a gift_list.
     */
    public List<GoodsItemModel> gift_list;
    /** 以下由页面写入，供缺货图标判断 */
    public boolean addressSelected;
    public boolean isPickUp;
    public boolean limitGoods;

    /**
     * Only the price type string is carried.
     */
    public static class PricesModel {
        public String price_type;
    }
}
