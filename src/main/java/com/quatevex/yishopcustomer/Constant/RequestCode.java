package com.quatevex.yishopcustomer.Constant;

/**
 * startActivityForResult 的请求码
 */
public enum RequestCode {
    REQUEST_CODE_SERVICE(1),
    REQUEST_CODE_LOGIN_FOR_QUICK_BUY(2);

    private final int value;

    RequestCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
