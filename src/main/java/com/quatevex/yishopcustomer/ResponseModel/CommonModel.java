/*
 * A status code, a message, and data typed as a String.
 */
package com.quatevex.yishopcustomer.ResponseModel;

/**
 * 通用的接口返回
 */
public class CommonModel {
    public int code;
    public String message;
    public String data;
}
