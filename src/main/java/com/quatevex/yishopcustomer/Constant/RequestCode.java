/*
 * Request codes for startActivityForResult, numbered 0 to 8 with no gaps. fromValue maps a
 * returned code back to its constant, and unknown codes to REQUEST_CODE_DEFAULT.
 */
package com.quatevex.yishopcustomer.Constant;

/**
 * startActivityForResult 的请求码
 */
public enum RequestCode {
    REQUEST_CODE_DEFAULT(0),
    REQUEST_CODE_LOGIN_FOR_REFRESH(1),
    REQUEST_CODE_LOGIN_FOR_COLLECT_SHOP(2),
    REQUEST_CODE_SERVICE(3),
    REQUEST_CODE_LOGIN_FOR_QUICK_BUY(4),
    REQUEST_PICK(5),
    REQUEST_CODE_LOCAL_POSITION(6),
    REQUEST_CODE_CROP_IMAGE(7),
    REQUEST_CODE_FOR_TAG(8);

    private final int value;

    RequestCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A code from elsewhere, such as 9, becomes REQUEST_CODE_DEFAULT, just like 0, after this
     * lookup.
     */
    public static RequestCode fromValue(int value) {
        for (RequestCode code : values()) {
            if (code.value == value) return code;
        }
        return REQUEST_CODE_DEFAULT;
    }
}
