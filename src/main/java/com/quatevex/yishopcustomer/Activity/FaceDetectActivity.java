/*
 * Face-login screen that shows only a centered notice that no camera is available.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;

/**
 * 刷脸登录。相机是设备，此处不可用：页面只说明这一点
 */
public class FaceDetectActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("刷脸登录");
        // Built in code and added to the common container instead of inflating a layout.
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("此处没有相机，无法刷脸登录");
        ((ViewGroup) findViewById(R.id.activity_common_fragment_container)).addView(text);
    }
}
