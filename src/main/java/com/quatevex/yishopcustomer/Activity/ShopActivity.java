package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

/**
 * 店铺页面（KEY_SHOP_ID）
 */
public class ShopActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("店铺");
    }
}
