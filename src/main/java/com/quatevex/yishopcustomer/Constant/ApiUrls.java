package com.quatevex.yishopcustomer.Constant;

/**
 * 接口地址。BASE_URL 是唯一的服务器设置，指向本机的后端
 */
public class ApiUrls {
    public static final String BASE_URL = "http://127.0.0.1:18931";

    /** 平台首页模板 */
    public static final String SITE_INDEX = BASE_URL + "/site/index";
}
