/*
 * Global settings held in mutable static fields: debug and proxy flags, third-party login app ids,
 * and a set of customer-service channels to leave out.
 */
package com.quatevex.yishopcustomer.Constant;

/**
 * 应用配置
 */
public class AppConfig {
    public static boolean isDebug = false;
    public static boolean USE_PROXY = false;
    /** 第三方登录的 AppId，为空时不显示对应的登录按钮 */
    public static String sinaAppId = "";
    public static String qqAppId = "";
    public static String weixinAppId = "";
    /** 不使用的客服渠道（如 "qianqiao"） */
    public static java.util.Collection<String> blockedChannels = new java.util.HashSet<>();
}
