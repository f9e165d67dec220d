/*
 * Login response. data carries the user id, service and store fields plus show_captcha, and errors
 * reuses FindPassword's ErrorModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.Login;

import com.quatevex.yishopcustomer.ResponseModel.FindPassword.ErrorModel;

/**
 * 登录的返回：成功时为用户信息，失败时说明是否需要图片验证码和出错的字段
 */
public class ResponseLoginModel {
    public int code;
    public String message;
    public DataModel data;
    public ErrorModel errors;

    public static class DataModel {
        public String user_id;
        public String aliim_customer_logo;
        public String yikf_url;
        public String multistore_tag;
        public boolean show_captcha;
    }
}
