/*
 * Envelope whose data tells the caller which input field to mark as failing and whether to ask for
 * an image captcha before sending again.
 */
package com.quatevex.yishopcustomer.ResponseModel;

/**
 * 发送短信验证码的返回：失败时说明出错的字段，以及是否需要图片验证码
 */
public class ShowCaptchaModel {
    public int code;
    public String message;
    public DataModel data;

    public static class DataModel {
        public boolean show_captcha;
        public String field;
    }
}
