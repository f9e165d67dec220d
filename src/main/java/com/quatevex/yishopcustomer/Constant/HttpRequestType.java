/*
 * Request kinds, each with an int code used as the request's what value. fromValue turns that
 * number back into the kind so a shared callback can branch on it.
 */
package com.quatevex.yishopcustomer.Constant;

/**
 * 网络请求的类型，作为请求的 what
 */
public enum HttpRequestType {
    HTTP_DEFAULT(0),
    HTTP_INDEX(1),
    HTTP_GOODS_INFO(2),
    HTTP_GOODS_DESC(3),
    HTTP_GOODS_COMMENT(4),
    HTTP_CART_NUMBER(5),
    HTTP_LOGIN(6),
    HTTP_VERIFY_CODE(7),
    HTTP_INFO(8),
    HTTP_CAPTCHA(9),
    HTTP_FIND_PASSWORD_VALIDATE(10),
    HTTP_FIND_PASSWORD_SEND_CODE(11),
    HTTP_FIND_PASSWORD_CHECK_CODE(12),
    HTTP_FIND_PASSWORD_RESET(13),
    HTTP_LIST(14),
    HTTP_PREPAID_REFILL_RECORDS(15),
    HTTP_CHECKOUT(16),
    HTTP_CHECKOUT_CHANGE(17),
    HTTP_ADDRESS_LIST(18),
    HTTP_MULTI_STORE_SELECTION(19),
    HTTP_SHOP_TAKE_OUT_INFO(20),
    HTTP_LIMIT_DISCOUNT(21),
    HTTP_BATCH_BACK_APPLY(22),
    HTTP_BACK_EDIT(23),
    HTTP_ORDER_OPERATE(24),
    HTTP_ORDER_MERGE_PAY(25),
    HTTP_SHOP_INFO(26),
    // 模板店铺页：站点信息（购物车数）、关注店铺
    HTTP_GET_SITE(80),
    HTTP_SHOP_FOLLOW(81);

    private final int value;

    HttpRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Does a linear scan. An unassigned number such as 50 gives HTTP_DEFAULT, the same as 0, so
     * the two cannot be told apart afterwards.
     */
    public static HttpRequestType fromValue(int value) {
        for (HttpRequestType type : values()) {
            if (type.value == value) return type;
        }
        return HTTP_DEFAULT;
    }
}
