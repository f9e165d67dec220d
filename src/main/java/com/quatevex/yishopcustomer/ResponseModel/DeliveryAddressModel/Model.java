/*
 * Delivery address response wrapper: int code, DataModel payload and a message string.
 */
package com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel;

public class Model {
    public int code;
    public DataModel data;
    public String message;

}
