package com.quatevex.yishopcustomer.Constant;

/**
 * 接口地址。BASE_URL 是唯一的服务器设置，指向本机的后端
 */
public class ApiUrls {
    public static final String BASE_URL = "http://127.0.0.1:18931";

    /** 平台首页模板 */
    public static final String SITE_INDEX = BASE_URL + "/site/index";

    /** 商品信息（sku_id 或 goods_id） */
    public static final String GOODS_INFO = BASE_URL + "/goods/info";
    /** 商品详情的图文描述（sku_id 或 goods_id） */
    public static final String GOODS_DESC = BASE_URL + "/goods/desc";
    /** 商品评价（sku_id） */
    public static final String GOODS_COMMENT = BASE_URL + "/goods/comment";
    /** 购物车中的商品数量 */
    public static final String CART_NUMBER = BASE_URL + "/cart/number";
}
