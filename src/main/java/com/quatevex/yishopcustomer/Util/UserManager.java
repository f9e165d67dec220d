/*
 * Holds the current user's login state, site settings and theme colours in one shared object, plus
 * static cart counts read across screens. The colour getters all come from themeColor or
 * secondColor, each in a different form: int, "#RRGGBB" text, or parsed int.
 */
package com.quatevex.yishopcustomer.Util;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前用户与站点设置
 */
public class UserManager {
    /**
     * Created when the class loads; every getInstance call returns this same object.
     */
    private static final UserManager INSTANCE = new UserManager();

    /**
     * Static, so it is kept apart from the instance fields and read and written through the static
     * accessors.
     */
    private static int cartNumber;

    /** 登录用户的 id，未登录时为空 */
    public String userId;
    /** 由推送打开登录页 */
    public boolean loginFromPush;
    /** 页面按钮使用主题色 */
    public boolean themeColorEnabled;
    /** 显示标题栏的更多按钮 */
    public boolean showMoreButton = true;
    /** 登录时服务器给出的客服头像和客服地址 */
    public String aliimCustomerLogo;
    public String yikfUrl;
    /** 站点是否开启微博、QQ、微信登录（"1" 为开启） */
    public String sinaLoginEnabled;
    public String qqLoginEnabled;
    public String weixinLoginEnabled;
    /** 登录页的背景图和 Logo，为空时用本地图片 */
    public String loginBackgroundUrl;
    public String loginLogoUrl;
    /** 定位的经纬度，未定位时为空 */
    public String latitude;
    public String longitude;
    /** 客服按钮的图标，为空时用本地图片 */
    public String customerServiceIcon;
    /** 各商品（sku）在购物车中的数量 */
    public static Map<String, Integer> goodsCounts = new HashMap<>();
    /**
     * The default theme colour; every primary, price and highlight getter returns this value.
     */
    private int themeColor = Color.parseColor("#E4393C");
    private String secondColor = "#F39800";
    /** 站点对积分的叫法 */
    public String integralName = "积分";

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        // An empty string counts as logged out, the same as null.
        return userId != null && userId.length() > 0;
    }

    public int getThemeColor() {
        return themeColor;
    }

    /** 主色的 "#RRGGBB" 形式 */
    public String getMainColor() {
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFFE4393C becomes "#E4393C", always six
        // upper-case hex digits.
        return String.format("#%06X", themeColor & 0xFFFFFF);
    }

    public int getMainColorValue() {
        return getThemeColor();
    }

    public String getSecondColor() {
        return secondColor;
    }

    public String getDefaultTextColor() {
        return "#333333";
    }

    public int getPrimaryColor() {
        return getThemeColor();
    }

    /** 价格的颜色 */
    public int getPriceColor() {
        return getThemeColor();
    }

    /** 强调色，如 "#E4393C"，用于 Html 的 font 标签 */
    public String getHighlightColorHex() {
        return getMainColor();
    }

    /** 辅助色，用于活动标签等 */
    public int getSecondaryColor() {
        return Color.parseColor(secondColor);
    }

    public static int getCartNumber() {
        return cartNumber;
    }

    public static void setCartNumber(int number) {
        cartNumber = number;
    }

    /** 记下服务器给出的各商品在购物车中的数量 */
    public static void updateGoodsCounts(Map<String, Integer> counts, Object caller) {
        // A null map becomes an empty one; otherwise the caller's map object is stored as is, so
        // changes the caller makes later show through.
        goodsCounts = counts == null ? new HashMap<>() : counts;
    }
}
