package com.quatevex.yishopcustomer.Util;

import android.graphics.Color;

/**
 * 当前用户与站点设置
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private static int cartNumber;

    /** 登录用户的 id，未登录时为空 */
    public String userId;
    /** 由推送打开登录页 */
    public boolean loginFromPush;
    /** 页面按钮使用主题色 */
    public boolean themeColorEnabled;
    /** 显示标题栏的更多按钮 */
    public boolean showMoreButton = true;
    private int themeColor = Color.parseColor("#E4393C");

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return userId != null && userId.length() > 0;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public static int getCartNumber() {
        return cartNumber;
    }

    public static void setCartNumber(int number) {
        cartNumber = number;
    }
}
