/*
 * App root screen, titled with the app name, whose first fragment is a CommonTemplateFragment
 * supplied through createFirstFragment.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.CommonTemplateFragment;

/**
 * 应用的根页面：平台首页
 */
public class RootActivity extends YSCBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_name);
    }

    @Override
    public CommonFragment createFirstFragment() {
        return new CommonTemplateFragment();
    }
}
