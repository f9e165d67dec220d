package com.quatevex.yishopcustomer.Constant;

/**
 * 网络请求的类型，作为请求的 what
 */
public enum HttpRequestType {
    HTTP_DEFAULT(0),
    HTTP_INDEX(1),
    HTTP_GOODS_INFO(501),
    HTTP_GOODS_DESC(502),
    HTTP_GOODS_COMMENT(503),
    HTTP_CART_NUMBER(504),
    HTTP_LOGIN(40),
    HTTP_VERIFY_CODE(41),
    HTTP_INFO(42),
    HTTP_CAPTCHA(43),
    HTTP_FIND_PASSWORD_VALIDATE(44),
    HTTP_FIND_PASSWORD_SEND_CODE(45),
    HTTP_FIND_PASSWORD_CHECK_CODE(46),
    HTTP_FIND_PASSWORD_RESET(47);

    private final int value;

    HttpRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static HttpRequestType fromValue(int value) {
        for (HttpRequestType type : values()) {
            if (type.value == value) return type;
        }
        return HTTP_DEFAULT;
    }
}
