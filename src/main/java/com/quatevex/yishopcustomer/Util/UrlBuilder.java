/*
 * Moves API urls onto another site: a path that starts with the default server address keeps its
 * remainder but gets the given site as its prefix.
 */
package com.quatevex.yishopcustomer.Util;

import com.quatevex.yishopcustomer.Constant.ApiUrls;

/**
 * 接口地址：给定站点地址（如店铺站点）时，把接口路径接到该站点下，否则用默认服务器
 */
public class UrlBuilder {

    public static String build(String path, String base) {
        // A blank base, or a path not built on ApiUrls.BASE_URL, is returned unchanged.
        if (base == null || base.trim().length() == 0 || !path.startsWith(ApiUrls.BASE_URL)) {
            return path;
        }
        String site = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        // The base's trailing slash is removed first so it is not doubled with a slash at the
        // start of the rest of the path.
        return site + path.substring(ApiUrls.BASE_URL.length());
    }
}
