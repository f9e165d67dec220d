package com.quatevex.yishopcustomer.Fragment;

import com.quatevex.yishopcustomer.Util.UserManager;

/**
 * 页面使用的主题色
 */
public class ThemeColors {

    public static int getPrimaryColor() {
        return UserManager.getInstance().getThemeColor();
    }
}
