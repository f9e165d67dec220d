/*
 * Sets the page title from the KEY_REQUEST_KEYWORD extra after the base activity has built the
 * layout.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 店铺商品列表（KEY_SHOP_ID、KEY_STORE_URL、KEY_API；店铺页另传 KEY_REQUEST_SHOP_ID、KEY_REQUEST_KEYWORD、
 * KEY_REQUEST_CATEGORY_ID、KEY_NAVLIST_DATA 和字符串颜色 KEY_MAIN_COLOR、KEY_SECOND_COLOR）
 */
public class ShopGoodsListActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyword = getIntent().getStringExtra(IntentKeys.KEY_REQUEST_KEYWORD.getValue());
        // A null or empty keyword gives the bare title, and the keyword "tea" gives "店铺商品：tea".
        setTitle(keyword == null || keyword.isEmpty() ? "店铺商品" : "店铺商品：" + keyword);
    }
}
