/*
 * Singleton that builds ColorStateLists for checkable text. The checked state uses a given color,
 * and every other state uses #333333.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * 按主题色生成的文字颜色：选中与未选中
 */
public class ColorManager {
    private static final ColorManager INSTANCE = new ColorManager();

    public static ColorManager getInstance() {
        return INSTANCE;
    }

    private ColorStateList checkedColors(int checked, int normal) {
        // State sets are matched in order, so the checked entry must come before the empty set,
        // which matches any state.
        return new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{checked, normal});
    }

    /** 页签文字：选中时在主题色背景上为白色 */
    public ColorStateList getTabTextColor() {
        return checkedColors(Color.WHITE, Color.parseColor("#333333"));
    }

    /** 选项文字：选中时为主题色 */
    public ColorStateList getOptionTextColor() {
        return checkedColors(UserManager.getInstance().getPrimaryColor(), Color.parseColor("#333333"));
    }
}
