/*
 * Builds the app's backgrounds in code instead of XML: solid or outlined rounded rectangles,
 * bottom-line tab indicators and state lists keyed on selected, checked or enabled. Each getter
 * makes new drawables on every call and reads the theme colour from UserManager at that moment, so
 * a colour change only affects drawables created afterwards. Callers reach the methods through the
 * single shared instance.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.res.Resources;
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
    /**
     * One instance created when the class loads; it holds no fields, so all callers share it.
     */
    private static final DrawableManager INSTANCE = new DrawableManager();

    public static DrawableManager getInstance() {
        return INSTANCE;
    }

    /**
     * The radius is in pixels as given; there is no dp conversion here.
     */
    public Drawable createRoundDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * without the leading '#'.
     */
    public Drawable createRoundDrawable(String color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** 选中的标签页：底部一条 color 的横线 */
    public Drawable createTabIndicatorBackground(int color) {
        // The single layer is a square-cornered solid fill, so it draws as a plain bar.
        LayerDrawable line = new LayerDrawable(new Drawable[]{createRoundDrawable(color, 0)});
        // Layer 0 is pinned to the bottom and stretched to the full width, then limited to 6 px
        // high, which leaves a 6 px line under the tab.
        line.setLayerGravity(0, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        line.setLayerHeight(0, 6);
        StateListDrawable drawable = new StateListDrawable();
        // Only the selected state has a drawable, so an unselected tab draws no background.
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
        // A StateListDrawable uses the first matching entry, so the disabled entry must come
        // before the empty set, which matches every state.
        drawable.addState(new int[]{-android.R.attr.state_enabled}, createRoundDrawable(Color.LTGRAY, 8));
        drawable.addState(new int[]{}, createRoundDrawable(UserManager.getInstance().getThemeColor(), 8));
        return drawable;
    }

    private Drawable createStrokeDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke(2, color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** 单选框：选中为主题色实心圆，未选为灰色空心圆 */
    public Drawable getCheckboxDrawable() {
        // With a 40 px size, a 40 px corner radius is more than half a side, so the fill draws as
        // a circle.
        GradientDrawable on = (GradientDrawable) createRoundDrawable(UserManager.getInstance().getPrimaryColor(), 40);
        on.setSize(40, 40);
        GradientDrawable off = (GradientDrawable) createStrokeDrawable(Color.GRAY, 40);
        off.setSize(40, 40);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, on);
        // The empty state set is the fallback and has to be added last, after the selected entry.
        drawable.addState(new int[]{}, off);
        return drawable;
    }

    /** 标签（桌号、店铺休息提示）的背景：主题色描边 */
    public Drawable getTagBackground() {
        // Same outline and radius as getSelfSupportBackground; the two return separate but
        // identical drawables.
        return createStrokeDrawable(UserManager.getInstance().getPrimaryColor(), 6);
    }

    /** “自营”标签的背景 */
    public Drawable getSelfSupportBackground() {
        return createStrokeDrawable(UserManager.getInstance().getPrimaryColor(), 6);
    }

    /** 主题色圆角背景，radius 为圆角（dp 数） */
    public Drawable getRoundedBackground(int radius) {
        // The dp value is multiplied by the system display density and truncated, e.g. radius 4 at
        // density 2.5 gives 10 px.
        return createRoundDrawable(UserManager.getInstance().getPrimaryColor(), (int) (radius * Resources.getSystem().getDisplayMetrics().density));
    }

    /** 门店配送方式的页签：选中为主题色，第一个在左侧 */
    public Drawable getTabBackground(boolean first) {
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable on = (GradientDrawable) createRoundDrawable(UserManager.getInstance().getPrimaryColor(), 0);
        GradientDrawable off = (GradientDrawable) createStrokeDrawable(Color.LTGRAY, 0);
        // GradientDrawable reads the radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so "first" rounds only the left corners and the other case rounds only the
        // right corners.
        float[] radii = first ? new float[]{8, 8, 0, 0, 0, 0, 8, 8} : new float[]{0, 0, 8, 8, 8, 8, 0, 0};
        on.setCornerRadii(radii);
        off.setCornerRadii(radii);
        // The checked entry must be added before the empty fallback set, or the fallback would
        // always match first.
        drawable.addState(new int[]{android.R.attr.state_checked}, on);
        drawable.addState(new int[]{}, off);
        return drawable;
    }

    /** 配送方式选项：选中为主题色描边，未选为灰色描边 */
    public Drawable getOptionBackground() {
        StateListDrawable drawable = new StateListDrawable();
        // Both states draw a white fill with a 2 px border; only the border colour changes.
        drawable.addState(new int[]{android.R.attr.state_checked}, createStrokeDrawable(UserManager.getInstance().getPrimaryColor(), 6));
        drawable.addState(new int[]{}, createStrokeDrawable(Color.LTGRAY, 6));
        return drawable;
    }

    /** 按钮背景：主题色圆角 */
    public Drawable getButtonBackground() {
        return createRoundDrawable(UserManager.getInstance().getPrimaryColor(), 8);
    }
}
