/*
 * Builds tab backgrounds that mark the selected tab with a line in the theme color.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 按主题色生成的背景
 */
public class ThemeDrawables {

    /** 选项卡背景：选中时底部有主题色的横线 */
    public static Drawable getSelectorBackground() {
        // The theme color fills the bottom layer. The white layer on top is inset 6 px from the
        // bottom, which leaves a 6 px colored line showing.
        LayerDrawable line = new LayerDrawable(new Drawable[]{
                new ColorDrawable(ThemeColors.getPrimaryColor()), new ColorDrawable(Color.WHITE)});
        line.setLayerInset(1, 0, 0, 0, 6);
        StateListDrawable drawable = new StateListDrawable();
        // Selected is added first because a StateListDrawable uses the first matching entry; the
        // empty state set is the plain white fallback.
        drawable.addState(new int[]{android.R.attr.state_selected}, line);
        drawable.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        return drawable;
    }
}
