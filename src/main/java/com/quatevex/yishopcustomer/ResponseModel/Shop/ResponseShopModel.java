/*
 * Envelope with a numeric code, a message and the shop data described in DataModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.Shop;

/**
 * 店铺信息、店铺模板首页接口的返回
 */
public class ResponseShopModel {
    public int code;
    public String message;
    public DataModel data;
}
