package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 多门店首页
 */
public class MultiStoreRootActivity extends YSCBaseActivity {

    /** 打开门店（storeUrl）的某个页面：首页、购物车或用户中心 */
    public static void start(Context context, String shopId, String storeUrl, String fragmentName) {
        Intent intent = new Intent(context, MultiStoreRootActivity.class);
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopId);
        intent.putExtra(IntentKeys.KEY_STORE_URL.getValue(), storeUrl);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), fragmentName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("门店");
    }
}
