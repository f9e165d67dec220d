/*
 * Search screen: tapping the search text opens ShopGoodsListActivity with the typed keyword under
 * KEY_REQUEST_KEYWORD.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 搜索：输入关键词，打开商品列表
 */
public class SearchActivity extends YSCBaseActivity {
    /**
     * Not assigned in this class; both must be set by the time super.onCreate returns, because
     * onCreate uses them right after.
     */
    TextView mSearchTextView;
    CommonEditText mKeywordEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_search;
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        mSearchTextView.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShopGoodsListActivity.class);
            // Empty input is sent as an empty string; it is not blocked.
            intent.putExtra(IntentKeys.KEY_REQUEST_KEYWORD.getValue(), mKeywordEditText.getText().toString());
            startActivity(intent);
        });
    }
}
