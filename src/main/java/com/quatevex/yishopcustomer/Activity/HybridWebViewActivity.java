/*
 * Screen that adds a WebView to the common container and loads the address passed under KEY_URL.
 * Subclasses such as CustomServiceActivity reuse it.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 网页：加载 KEY_URL 的地址
 */
public class HybridWebViewActivity extends YSCBaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        ((ViewGroup) findViewById(R.id.activity_common_fragment_container)).addView(webView);
        webView.loadUrl(getIntent().getStringExtra(IntentKeys.KEY_URL.getValue()));
    }
}
