/*
 * Generic host screen that picks its fragment by class name at run time. When sign-in is required
 * and the user is not logged in, createFirstFragment starts LoginActivity and returns no fragment.
 * onActivityResult then either closes the screen or builds the fragment again and adds it with the
 * intent extras as its arguments. Only the exact strings "true" and "1" turn on the sign-in and
 * own-toolbar options.
 */
package com.quatevex.yishopcustomer.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Util.UserManager;

/**
 * 通用的容器页面：按 KEY_FRAGMENT_NAME（Fragment 包下的类名）创建并显示一个 Fragment。
 * KEY_REQUIRE_SIGNIN 为 "true" 且未登录时先登录，登录成功后再显示，取消则关闭；
 * KEY_LAYOUT_FLAG 为 "1" 时页面自带标题栏，隐藏通用标题栏
 */
public class ShellActivity extends YSCBaseActivity {
    /**
     * Lets onActivityResult pick out the login result from any other result.
     */
    private static final int REQUEST_CODE_SIGNIN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("1".equals(getIntent().getStringExtra(IntentKeys.KEY_LAYOUT_FLAG.getValue()))) {
            findViewById(R.id.toolbar).setVisibility(View.GONE);
        }
    }

    @Override
    public CommonFragment createFirstFragment() {
        if ("true".equals(getIntent().getStringExtra(IntentKeys.KEY_REQUIRE_SIGNIN.getValue()))
                && !UserManager.getInstance().isLogin()) {
            startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_CODE_SIGNIN);
            // No fragment yet; one is added in onActivityResult after login succeeds.
            return null;
        }
        String name = getIntent().getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue());
        try {
            // The name is appended to the Fragment package, so "LoginFragment" loads that class
            // from com.quatevex.yishopcustomer.Fragment. The class needs a no-argument constructor
            // and must extend CommonFragment, or the cast fails.
            return (CommonFragment) Class.forName("com.quatevex.yishopcustomer.Fragment." + name)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an IllegalArgumentException that names the requested
            // class.
            throw new IllegalArgumentException("Unknown fragment " + name, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_SIGNIN) {
            return;
        }
        // Cancelling login, or any other non-OK result, closes this screen.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // Called again now that login succeeded, so the named fragment is created this time.
        CommonFragment fragment = createFirstFragment();
        // The fragment receives all of this screen's intent extras as its arguments.
        fragment.setArguments(getIntent().getExtras());
        fragmentManager.beginTransaction().add(R.id.activity_common_fragment_container, fragment).commit();
    }
}
