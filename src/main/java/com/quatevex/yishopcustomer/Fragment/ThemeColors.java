/*
 * Supplies colors derived from the user's theme color.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.quatevex.yishopcustomer.Util.UserManager;

/**
 * 页面使用的主题色
 */
public class ThemeColors {

    /**
     * Read from UserManager on every call, so a theme change shows up in any colors built
     * afterwards.
     */
    public static int getPrimaryColor() {
        return UserManager.getInstance().getThemeColor();
    }

    /** 文字颜色：选中时为主题色 */
    public static ColorStateList getTextColor() {
        // The selected state comes first because the first matching state set wins. The empty set
        // matches everything and falls back to #333333.
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{getPrimaryColor(), Color.parseColor("#333333")});
    }
}
