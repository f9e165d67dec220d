package com.quatevex.yishopcustomer.Util;

import android.graphics.Color;

/**
 * 颜色工具
 */
public class ColorUtils {

    /** 给颜色加上透明度，alpha 取 0 到 1 */
    public static int withAlpha(float alpha, int color) {
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
