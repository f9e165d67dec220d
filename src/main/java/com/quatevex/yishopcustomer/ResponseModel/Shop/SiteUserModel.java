/*
 * Site info response cut down to the number of goods in the cart, read as data.cart.goods_count.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

/**
 * 站点信息：购物车中的商品数
 */
public class SiteUserModel {
    public DataModel data;

    public static class DataModel {
        public CartModel cart;
    }

    public static class CartModel {
        public int goods_count;
    }
}
