/*
 * Here data is a plain int rather than a payload object, beside code and message.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class CollectModel {
    public int data;
    public int code;
    public String message;

}
