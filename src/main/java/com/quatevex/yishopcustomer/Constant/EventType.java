/*
 * Event kinds posted through EventBus, each with an int code. fromValue maps a code back to its
 * kind by scanning all constants.
 */
package com.quatevex.yishopcustomer.Constant;

/**
 * EventBus 事件类型
 */
public enum EventType {
    EVENT_DEFAULT(0),
    EVENT_UPDATE_CART_NUMBER(1),
    /** 多门店：切换底部标签（data 为标签序号）、门店购物车数量变化；打开平台首页的商城标签 */
    EVENT_OPEN_MULTISTORE_TAB_NUMBER(2),
    EVENT_UPDATE_STORE_CART_NUMBER(3),
    EVENT_OPEN_SHOP_STREET_TAB(4),
    EVENT_OPEN_DISTRIB_CATEGORY(5),
    EVENT_SHORT_VIDEO_INDEX(6),
    EVENT_SHORT_VIDEO_REFRESH_USER_NOTES(7),
    EVENT_REFRESH_ORDER_LIST(8),
    // 店铺：关注状态（data 为 ShopCollectStatus 的 JSON）、模板店铺页的购物车数
    EVENT_SHOP_COLLECT(101),
    EVENT_REFRESH_SHOPFORMATS_CART(102);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes, such as 9 or 103, map to EVENT_DEFAULT, the same result as code 0.
     */
    public static EventType fromValue(int value) {
        for (EventType type : values()) {
            if (type.value == value) return type;
        }
        return EVENT_DEFAULT;
    }
}
