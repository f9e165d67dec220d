/*
 * Share screen that shows the title and address from "share_data", followed by a note that sharing
 * is unavailable; "share_type" is not read.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;

import java.util.ArrayList;

/**
 * 分享（"share_data"：地址、标题、描述、图片、id；"share_type"）。分享 SDK 不在此处：显示要分享的标题和地址
 */
public class ShareActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("分享");
        ArrayList<String> data = getIntent().getStringArrayListExtra("share_data");
        TextView textView = new TextView(this);
        // Needs at least two entries, with the title at index 1 printed above the address at index
        // 0.
        textView.setText(data.get(1) + "\n" + data.get(0) + "\n分享服务在此不可用");
        ((ViewGroup) findViewById(R.id.activity_common_fragment_container)).addView(textView);
    }
}
