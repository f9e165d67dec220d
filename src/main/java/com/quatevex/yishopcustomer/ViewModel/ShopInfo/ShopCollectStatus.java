/*
 * Pairs a shop id with whether that shop is followed, with no logic.
 */
package com.quatevex.yishopcustomer.ViewModel.ShopInfo;

/**
 * EVENT_SHOP_COLLECT 事件带的关注状态
 */
public class ShopCollectStatus {
    public String shop_id;
    public boolean is_collect;
}
