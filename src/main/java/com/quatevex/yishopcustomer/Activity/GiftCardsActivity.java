/*
 * Pickup-voucher order screen; it adds only its title to the base activity.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

/**
 * 提货券订单，显示标题
 */
public class GiftCardsActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提货券订单");
    }
}
