package com.quatevex.yishopcustomer.Util;

import android.graphics.Color;
import android.view.Gravity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 代码生成的背景
 */
public class DrawableManager {
    private static final DrawableManager INSTANCE = new DrawableManager();

    public static DrawableManager getInstance() {
        return INSTANCE;
    }

    public Drawable createRoundDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public Drawable createRoundDrawable(String color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** 选中的标签页：底部一条 color 的横线 */
    public Drawable createTabIndicatorBackground(int color) {
        LayerDrawable line = new LayerDrawable(new Drawable[]{createRoundDrawable(color, 0)});
        line.setLayerGravity(0, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        line.setLayerHeight(0, 6);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, line);
        return drawable;
    }

    /** 首页头条标签的背景：主题色描边的圆角框 */
    public Drawable getArticleTagBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(2, UserManager.getInstance().getThemeColor());
        drawable.setCornerRadius(6);
        return drawable;
    }

    /** 发送验证码按钮的背景：主题色圆角，倒计时中（不可点）为灰色 */
    public Drawable getSendCodeBackground() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{-android.R.attr.state_enabled}, createRoundDrawable(Color.LTGRAY, 8));
        drawable.addState(new int[]{}, createRoundDrawable(UserManager.getInstance().getThemeColor(), 8));
        return drawable;
    }
}
