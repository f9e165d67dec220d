/*
 * Sends links tapped on a shop page: product-list paths open ShopGoodsListActivity with the shop's
 * details, and links that lead nowhere are reported as already handled so the caller can skip
 * them.
 */
package com.quatevex.yishopcustomer.Util;

import android.content.Context;
import android.content.Intent;

import com.quatevex.yishopcustomer.Activity.ShopGoodsListActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 店铺页里的链接：商品列表的链接打开本店的商品列表
 */
public class LinkUtil {
    /**
     * Matches at the start of the path only, e.g. "/list-12.html" captures "12" and
     * "/shop/list.html" captures nothing.
     */
    private static final Pattern SHOP_LIST = Pattern.compile("^/(?:list-(\\d+)|shop/list)\\.html");

    /** 商品列表（/list-N.html、/shop/list.html）带上店铺、分类、导航和颜色打开本店商品列表；其他链接返回 false */
    public static boolean handleLink(Context context, String msg, String shopId, String navJson, String mainColorText, String secondColorText) {
        // A null link is treated as an empty string, which does not match, so the method returns
        // false.
        Matcher matcher = SHOP_LIST.matcher(msg == null ? "" : msg.trim());
        if (!matcher.find()) {
            return false;
        }
        Intent intent = new Intent(context, ShopGoodsListActivity.class);
        intent.putExtra(IntentKeys.KEY_REQUEST_SHOP_ID.getValue(), shopId);
        // For "/shop/list.html" the group did not take part in the match, so the category extra is
        // null.
        intent.putExtra(IntentKeys.KEY_REQUEST_CATEGORY_ID.getValue(), matcher.group(1));
        intent.putExtra(IntentKeys.KEY_NAVLIST_DATA.getValue(), navJson);
        intent.putExtra(IntentKeys.KEY_MAIN_COLOR.getValue(), mainColorText);
        intent.putExtra(IntentKeys.KEY_SECOND_COLOR.getValue(), secondColorText);
        context.startActivity(intent);
        return true;
    }

    /** 不跳转的链接（空、"#"、javascript:）当作已处理 */
    public static boolean handleScheme(String msg) {
        // The link is trimmed before each check, so "  #  " also counts as a link that does
        // nothing.
        return msg == null || msg.trim().isEmpty() || "#".equals(msg.trim()) || msg.trim().startsWith("javascript:");
    }
}
