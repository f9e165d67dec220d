/*
 * Single-method callback through which a screen reports which third-party login platform was
 * picked.
 */
package com.quatevex.yishopcustomer.Interface;

/**
 * 第三方登录：platform 为 "qq"、"weibo" 或 "weixin"
 */
public interface LoginCallback {
    void loginWith(String platform);
}
