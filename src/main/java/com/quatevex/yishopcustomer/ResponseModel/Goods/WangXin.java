/*
 * Seven aliim_ prefixed String fields: uid, main customer, welcome words, appkey, secret key, pwd
 * and customer logo.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class WangXin {
    public String aliim_uid ;
    public String aliim_main_customer;
    public String aliim_welcome_words;
    public String aliim_appkey;
    public String aliim_secret_key;
    public String aliim_pwd;
    public String aliim_customer_logo;

}
