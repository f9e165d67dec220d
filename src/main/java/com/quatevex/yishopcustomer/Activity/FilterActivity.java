/*
 * Filter screen that lists the filter groups passed under KEY_FILTER and, on confirm, returns the
 * list under the same key with RESULT_OK. The list given to the adapter is the same one sent back,
 * so any change the adapter made to those group objects reaches the caller. Leaving with Back
 * sends no RESULT_OK.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Adapter.FilterAdapter;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterGroupModel;

import java.util.ArrayList;

/**
 * 筛选页：显示 KEY_FILTER 传入的筛选组，确定后以 RESULT_OK 带回改过的筛选组
 */
public class FilterActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because the views looked up next come from this layout.
        layoutId = R.layout.activity_filter;
        super.onCreate(savedInstanceState);
        setTitle("筛选");
        ArrayList<FilterGroupModel> groups = getIntent().getParcelableArrayListExtra(IntentKeys.KEY_FILTER.getValue());
        RecyclerView recyclerView = findViewById(R.id.activity_filter_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FilterAdapter(groups));
        findViewById(R.id.activity_filter_confirmButton).setOnClickListener(v -> {
            Intent data = new Intent();
            // The same list instance the adapter holds, not a copy.
            data.putParcelableArrayListExtra(IntentKeys.KEY_FILTER.getValue(), groups);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
