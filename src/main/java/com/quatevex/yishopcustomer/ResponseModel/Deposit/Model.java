/*
 * Wraps an int status code, a DataModel payload and a message text.
 */
package com.quatevex.yishopcustomer.ResponseModel.Deposit;

/*
提现支付方式模型
 */
public class Model {
    public int code;
    public DataModel data;
    public String message;
}
