/*
 * Server endpoints, each made by appending a fixed path to BASE_URL and grouped by feature.
 * VIRTUAL_ORDER_TYPE is a plain value kept beside the order URLs, not an address. The parameters
 * named in the comments are not checked here; callers must supply them.
 */
package com.quatevex.yishopcustomer.Constant;

/**
 * 接口地址。BASE_URL 是唯一的服务器设置，指向本机的后端
 */
public class ApiUrls {
    /**
     * All fields here are compile-time constants, so Java copies their values into every class
     * that uses them. After changing BASE_URL, recompile every class that reads these fields, not
     * just this one.
     */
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
    /** 登录（账号密码或短信验证码），经 UrlBuilder 可换成店铺站点的地址 */
    public static final String login = BASE_URL + "/login";
    /** 图片验证码 */
    public static final String captcha = BASE_URL + "/site/captcha";
    /** 发送短信验证码 */
    public static final String verifyCode = BASE_URL + "/site/sms-captcha";
    /** 刷脸登录的开通状态 */
    public static final String faceInfo = BASE_URL + "/user/face/info";
    /** 推送的网页路径接在这个地址后面 */
    public static final String webBaseUrl = BASE_URL;
    /** 找回密码：第一步验证账号，第二步发送并校验短信验证码，第三步设置新密码 */
    public static final String findPasswordValidate = BASE_URL + "/user/find-password/validate";
    /**
     * Second step of password recovery: sends the SMS code for the account validated in the first
     * step.
     */
    public static final String findPasswordSendCode = BASE_URL + "/user/find-password/send-code";
    /**
     * Also the second step: checks the SMS code the user entered.
     */
    public static final String findPasswordCheckCode = BASE_URL + "/user/find-password/check-code";
    /**
     * Third step: sets the new password.
     */
    public static final String findPasswordReset = BASE_URL + "/user/find-password/reset";

    /** 订单列表（关键词、状态、分页）；删除（order_ids）、取消、确认收货（order_id）；合并付款（order_ids） */
    public static final String API_ORDER_LIST = BASE_URL + "/user/order/list";
    public static final String ORDER_DELETE = BASE_URL + "/user/order/delete";
    public static final String ORDER_CANCEL = BASE_URL + "/user/order/cancel";
    public static final String ORDER_CONFIRM = BASE_URL + "/user/order/confirm";
    public static final String ORDER_MERGE_PAY = BASE_URL + "/user/order/merge-pay";
    /** 虚拟订单的订单类型 */
    public static final String VIRTUAL_ORDER_TYPE = "virtual";
    /** 我的砍价订单（status、分页） */
    public static final String PLAT_BARGAIN_ORDER_LIST = BASE_URL + "/user/bargain/order-list";
    /** 店铺：模板首页、信息、视频模板、关注（切换）、扫码购免单商品数、站点信息（购物车数） */
    public static final String SHOP_INDEX = BASE_URL + "/shop/index";
    /**
     * Returns shop information, while SHOP_INDEX returns the shop's template home page.
     */
    public static final String SHOP_INFO = BASE_URL + "/shop/info";
    public static final String SHOP_VIDEO_TEMPLATE = BASE_URL + "/shop/video-template";
    /**
     * One endpoint both follows and unfollows; each call switches the state.
     */
    public static final String SHOP_COLLECT = BASE_URL + "/shop/collect";
    public static final String FREE_GOODS_COUNT = BASE_URL + "/shop/free-goods-count";
    /**
     * Sits under /site rather than /shop, and supplies the cart count for the shop page.
     */
    public static final String SITE_INFO = BASE_URL + "/site/info";
    /** 话费充值记录（分页） */
    public static final String PREPAID_REFILL_RECORDS = BASE_URL + "/prepaid-refill/records";
    /** 结算（sku_id、number），修改结算的选择（同时带上选择的一项），收货地址列表 */
    public static final String CHECKOUT = BASE_URL + "/checkout/index";
    public static final String CHECKOUT_CHANGE = BASE_URL + "/checkout/change";
    public static final String ADDRESS_LIST = BASE_URL + "/user/address/list";
    /** 多门店：门店列表（经 UrlBuilder 接到门店地址下）；外卖门店的店铺信息 */
    public static final String MULTI_STORE_SELECTION = BASE_URL + "/multistore/selection";
    /**
     * Sits under /shop even though it is grouped with the multi-store endpoints.
     */
    public static final String TAKEOUT_SHOP_INFO = BASE_URL + "/shop/takeout-info";
    /** 分销商品列表（分类、关键词、排序、筛选、分页），上架/下架商品，分销商品分类，分销收益记录 */
    public static final String DISTRIB_GOODS_LIST_URL = BASE_URL + "/distrib/goods/list";
    /**
     * One call puts a distribution goods item on sale or takes it off.
     */
    public static final String TOGGLE_SALE_URL = BASE_URL + "/distrib/goods/toggle-sale";
    public static final String DISTRIB_CATEGORY_URL = BASE_URL + "/distrib/goods/category";
    public static final String DISTRIB_INCOME_RECORD_URL = BASE_URL + "/distrib/income/record";
    /** 限时折扣活动和活动商品（act_id，分页） */
    public static final String LIMIT_DISCOUNT = BASE_URL + "/limit-discount/detail";
    /** 订单批量申请售后的商品和售后类型（order_id） */
    public static final String BATCH_BACK_APPLY = BASE_URL + "/user/back/batch-apply";
    /** 短视频、图片笔记：编辑信息（video_id），发布，话题，地点，上传文件（name） */
    public static final String SHORT_VIDEO_EDIT_INFO = BASE_URL + "/short-video/edit-info";
    /**
     * Publish, topic, place and upload all sit under /short-video, next to the edit-info endpoint.
     */
    public static final String SHORT_VIDEO_PUBLISH = BASE_URL + "/short-video/publish";
    public static final String SHORT_VIDEO_TOPIC = BASE_URL + "/short-video/topic";
    public static final String SHORT_VIDEO_PLACE = BASE_URL + "/short-video/place";
    public static final String SHORT_VIDEO_UPLOAD = BASE_URL + "/short-video/upload";
}
