package com.quatevex.yishopcustomer.Constant;

/**
 * startActivityForResult 的请求码
 */
public enum RequestCode {
    REQUEST_CODE_DEFAULT(0),
    REQUEST_PICK(1),
    REQUEST_CODE_LOCAL_POSITION(2),
    REQUEST_CODE_CROP_IMAGE(3),
    REQUEST_CODE_FOR_TAG(4);

    private final int value;

    RequestCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static RequestCode fromValue(int value) {
        for (RequestCode code : values()) {
            if (code.value == value) return code;
        }
        return REQUEST_CODE_DEFAULT;
    }
}
