package com.quatevex.yishopcustomer.Constant;

/**
 * 应用配置
 */
public class AppConfig {
    public static boolean isDebug = false;
    public static boolean USE_PROXY = false;
}
