/*
 * Shares the Distributor DataModel with CheckModel; code is a String here.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distributor;

/*
主播模型
 */
public class Model {
    public String code;
    public String message;
    public DataModel data;
}
