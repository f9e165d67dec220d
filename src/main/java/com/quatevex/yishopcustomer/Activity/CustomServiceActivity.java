/*
 * Customer-service screen that opens a web page in the inherited web view and titles it as online
 * support.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 在线客服：加载客服网页（KEY_URL）
 */
public class CustomServiceActivity extends HybridWebViewActivity {

    /**
     * The url is put under KEY_URL, which the parent activity loads in its onCreate.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CustomServiceActivity.class);
        intent.putExtra(IntentKeys.KEY_URL.getValue(), url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after the parent's onCreate, which has already started loading the page.
        setTitle("在线客服");
    }
}
