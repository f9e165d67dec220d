/*
 * Holds only the info object, which carries order totals, the terms text and a status code with
 * message.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distributor;

public 	class DataModel{

    /**
     * info : {"order_count":34,"dis_order_count":"30","order_amount":"730","dis_order_money":"600","dis_con":"平台授权直播带货是为了更好的服务平台商家及消费者，并按照平台的规范在平台合作推广产品。","code":"2","message":"Authorized."}
     */

    public InfoModel info;

}
