/*
 * Scan-to-buy screen that uses the shop name from KEY_SHOP_NAME in its title and shows only a
 * notice that scanning is unavailable without a camera.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 扫码购的扫码页（KEY_SHOP_ID、KEY_SHOP_NAME）。扫码要用相机，此处没有：说明不能扫码
 */
public class ScanActivityTwo extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫码购 " + getIntent().getStringExtra(IntentKeys.KEY_SHOP_NAME.getValue()));
        TextView textView = new TextView(this);
        // Added to the common container where a scanner view would otherwise go.
        textView.setText("此处没有相机，无法扫码");
        ((ViewGroup) findViewById(R.id.activity_common_fragment_container)).addView(textView);
    }
}
