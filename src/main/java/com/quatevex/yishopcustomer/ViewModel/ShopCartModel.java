/*
 * One int count, which is 0 until it is assigned.
 */
package com.quatevex.yishopcustomer.ViewModel;

/**
 * 店铺购物车的商品数
 */
public class ShopCartModel {
    public int cart_count;
}
