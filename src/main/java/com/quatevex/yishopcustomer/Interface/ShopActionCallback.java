/*
 * Callback a shop-page child uses to ask its host to play the floating-cart fly-in and badge
 * animations.
 */
package com.quatevex.yishopcustomer.Interface;

import android.graphics.drawable.Drawable;

/**
 * 店铺首页的浮动购物车动画：加购的商品图飞入 (x, y) 起，购物车上方显示加购数量
 */
public interface ShopActionCallback {
    void animateCartAdd(Drawable drawable, int x, int y, int size);

    void animateCartBadge(int amount);
}
