/*
 * Pairs an int type with a content string; same shape as MobileDescModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.GoodsDesc;

public class DataModel {
    public int type;
    public String content;
}
