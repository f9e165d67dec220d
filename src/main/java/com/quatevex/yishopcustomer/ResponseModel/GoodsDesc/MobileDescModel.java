/*
 * Same int type and content string shape as the GoodsDesc DataModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.GoodsDesc;

public class MobileDescModel {
    public int type;
    public String content;
}
