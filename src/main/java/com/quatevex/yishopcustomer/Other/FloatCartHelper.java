/*
 * Plays short animations over a root ViewGroup: a product image flies between two window points,
 * and a "+amount" label rises by the cart's height. Each call creates a view and adds it to root.
 * It converts window coordinates to root-local ones, moves the view while fading it to 0.2 alpha
 * over 500 ms, then removes it. attach can swap root and cart later; while root is null, nothing
 * is shown.
 */
package com.quatevex.yishopcustomer.Other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 浮动购物车的动画：商品图从加入处飞到购物车，购物车上方飘出加购的数量。
 * 动画画在 root 上（坐标为窗口坐标）
 */
public class FloatCartHelper {
    private final Context context;
    private ViewGroup root;
    private View cart;
    private int themeColor = 0xFFE4393C;

    public FloatCartHelper(Context context, ViewGroup root, View cart) {
        this.context = context;
        attach(root, cart);
    }

    public void attach(ViewGroup root, View cart) {
        this.root = root;
        this.cart = cart;
    }

    public void setThemeColor(int color) {
        themeColor = color;
    }

    /** 在 (x, y) 处飘出 "+amount" 并淡出 */
    public void animateBadge(int x, int y, int amount) {
        TextView badge = new TextView(context);
        badge.setText("+" + amount);
        badge.setTextColor(themeColor);
        // The label rises straight up by the cart's height; with no cart this is 0, so the label
        // stays in place and only fades.
        fly(badge, x, y, x, y - cartHeight(), 0);
    }

    /** 商品图从 (x, y) 飞到 (toX, toY)，边长 size */
    public void animate(Drawable drawable, int x, int y, int toX, int toY, int size) {
        ImageView image = new ImageView(context);
        image.setImageDrawable(drawable);
        fly(image, x, y, toX, toY, size);
    }

    private int cartHeight() {
        return cart == null ? 0 : cart.getHeight();
    }

    private void fly(View view, int x, int y, int toX, int toY, int size) {
        if (root == null) {
            return;
        }
        int[] origin = new int[2];
        root.getLocationInWindow(origin);
        // A size of 0 or less means wrap content, which is what the badge passes.
        int side = size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT;
        root.addView(view, new FrameLayout.LayoutParams(side, side));
        // For example, window point (300, 800) with root at window (0, 200) places the view at
        // (300, 600) inside root.
        view.setX(x - origin[0]);
        view.setY(y - origin[1]);
        // The end action removes the view, so repeated taps do not pile views up in root.
        view.animate().x(toX - origin[0]).y(toY - origin[1]).alpha(0.2f).setDuration(500)
                .withEndAction(() -> root.removeView(view)).start();
    }
}
