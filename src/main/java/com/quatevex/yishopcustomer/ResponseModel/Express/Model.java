/*
 * Int status code plus the DataModel holding the express list; there is no message field.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

/**
 * 物流信息模型
 */

public class Model {
    public int code;

    public DataModel data;
}
