/*
 * A single int field, which stays 0 when it is never set.
 */
package com.quatevex.yishopcustomer.ViewModel;

/**
 * 扫码购：店铺可免单的商品数
 */
public class FreeGoodsCountModel {
    public int goods_count;
}
