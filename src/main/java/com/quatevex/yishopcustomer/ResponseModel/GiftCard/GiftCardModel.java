/*
 * Adds a redirect string beside the code, DataModel payload and message.
 */
package com.quatevex.yishopcustomer.ResponseModel.GiftCard;

public class GiftCardModel {
    public int code;
    public DataModel data;
    public String redirect;
    public String message;
}
