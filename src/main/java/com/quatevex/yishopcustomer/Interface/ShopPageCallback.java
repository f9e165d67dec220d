/*
 * Callback that child views of the shop home page use to ask the page to collapse its header.
 */
package com.quatevex.yishopcustomer.Interface;

/**
 * 店铺首页：收起头部
 */
public interface ShopPageCallback {
    void collapseAppBar();
}
