package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

/**
 * 登录
 */
public class LoginActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
    }
}
