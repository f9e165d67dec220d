/*
 * Goods list response wrapper: int code, DataModel payload and message text.
 */
package com.quatevex.yishopcustomer.ResponseModel.GoodsList;

public class ResponseGoodsListModel {
    public int code;
    public DataModel data;
    public String message;

}
