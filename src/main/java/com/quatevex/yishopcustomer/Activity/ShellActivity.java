package com.quatevex.yishopcustomer.Activity;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 通用的容器页面：按 KEY_FRAGMENT_NAME（Fragment 包下的类名）创建并显示一个 Fragment
 */
public class ShellActivity extends YSCBaseActivity {

    @Override
    public CommonFragment createFirstFragment() {
        String name = getIntent().getStringExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue());
        try {
            return (CommonFragment) Class.forName("com.quatevex.yishopcustomer.Fragment." + name)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown fragment " + name, e);
        }
    }
}
