/*
 * Builds solid rounded-rectangle backgrounds for the short-video screens from a color resource and
 * a corner radius given in dp.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.yanzhenjie.nohttp.NoHttp;

/**
 * 短视频页面的背景
 */
public class DrawableHelper {

    /** 颜色资源 colorRes 的圆角矩形，radius 为圆角的 dp */
    public static Drawable roundRect(int colorRes, int radius) {
        // 应用的 Context 取自 NoHttp 的初始化配置
        android.content.Context context = NoHttp.getInitializeConfig().getContext();
        // The radius is converted from dp to pixels by screen density, so radius 8 at density 3
        // gives 24 px corners. NoHttp must already be initialized for the context above to exist.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, colorRes));
        drawable.setCornerRadius(radius * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
