/*
 * Replaces a color's alpha and keeps its red, green and blue; for example, alpha 0.5 gives
 * round(127.5), which is 128.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Color;

/**
 * 颜色工具
 */
public class ColorUtils {

    /** 把颜色的透明度设为 alpha（0 到 1） */
    public static int withAlpha(float alpha, int color) {
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
