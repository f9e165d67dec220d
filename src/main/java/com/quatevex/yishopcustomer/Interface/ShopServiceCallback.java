/*
 * Callback the shop page implements to handle taps on its customer-service button.
 */
package com.quatevex.yishopcustomer.Interface;

/**
 * 店铺页的客服按钮
 */
public interface ShopServiceCallback {
    void onServiceClick();
}
