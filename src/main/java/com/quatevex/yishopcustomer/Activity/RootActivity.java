package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.yzkj.yzhq.R;

/**
 * 应用的根页面
 */
public class RootActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
    }
}
