/*
 * Registration screen that only sets its title on top of the base activity.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

/**
 * 注册
 */
public class RegisterActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("注册");
    }
}
