package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

/**
 * 店铺商品列表（KEY_SHOP_ID、KEY_STORE_URL、KEY_API）
 */
public class ShopGoodsListActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺商品");
    }
}
