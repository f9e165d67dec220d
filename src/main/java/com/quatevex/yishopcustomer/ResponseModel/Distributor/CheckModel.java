/*
 * Wraps a String code, a message and a Distributor DataModel whose info holds order counts,
 * amounts and an authorization code.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distributor;

/*
主播审核信息模型
 */
public class CheckModel {

    /**
     * Code : 0
     * Message : Success
     * Data : {"info":{"order_count":34,"dis_order_count":"30","order_amount":"730","dis_order_money":"600","dis_con":"平台授权直播带货是为了更好的服务平台商家及消费者，并按照平台的规范在平台合作推广产品。","code":"2","message":"Authorized."}}
     */

    public String code;
    public String message;
    public DataModel data;

}
