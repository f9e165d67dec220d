/*
 * Holds code and message, a data block with step, guid, mobile and client_id, and an ErrorModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.FindPassword;

/**
 * 找回密码第一步的返回：账号的 guid、绑定的手机号（部分隐藏）和 client_id；失败时 errors 说明出错的字段
 */
public class ValidateModel {
    public int code;
    public String message;
    public DataModel data;
    public ErrorModel errors;

    public static class DataModel {
        public String step;
        public String guid;
        public String mobile;
        public String client_id;
    }
}
