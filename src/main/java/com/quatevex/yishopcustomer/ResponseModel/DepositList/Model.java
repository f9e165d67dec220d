/*
 * Wrapper with a String code rather than an int, plus DataModel payload and message.
 */
package com.quatevex.yishopcustomer.ResponseModel.DepositList;

/**
 * 获取提现记录
 */

public class Model {
    public String code;
    public DataModel data;
    public String message;
}
