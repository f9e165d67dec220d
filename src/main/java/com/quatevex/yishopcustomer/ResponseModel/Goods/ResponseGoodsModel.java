/*
 * Goods response wrapper: int code, DataModel payload and message text.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class ResponseGoodsModel {
    public int code;
    public DataModel data;
    public String message;

}
