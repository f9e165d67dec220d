/*
 * Response for a goods shipping fee query: int code, message and a DataModel. Of the many keys in
 * the sample data, DataModel declares only freight_fee and freight_info, so is_free_mail,
 * method_list and the template id and name have no field here. Callers needing per-method fees
 * cannot read them from this model.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class ShippingFeeModel {

    /**
     * code : 0
     * message :
     * data : {"is_free_mail":"1","freight_info":"<div><label>普通快递:<\/label><span>12.00<\/span><\/div><div><label>EMS:<\/label><span>20.00<\/span><\/div>","freight_fee":"12.00","method_list":[{"shipping_id":4,"shipping_name":"普通快递","shipping_fee":"12.00","is_default":1,"shipping_fee_format":"<i>12<\/i>.00","shipping_fee_total":"12.00","shipping_fee_total_format":"<i>12<\/i>.00","freight_fee":12,"free_money_total":"0.00","free_money_total_format":"<i>0<\/i>.00","user_money_balance":0,"use_pay_password":"0"},{"shipping_id":5,"shipping_name":"EMS","shipping_fee":"20.00","is_default":0,"shipping_fee_format":"<i>20<\/i>.00","shipping_fee_total":"20.00","shipping_fee_total_format":"<i>20<\/i>.00","freight_fee":20,"free_money_total":"0.00","free_money_total_format":"<i>0<\/i>.00","user_money_balance":0,"use_pay_password":"0"}],"freight_template_id":0,"freight_template_name":"普通模板"}
     */

    public int code;
    public String message;
    public DataModel data;

    /**
     * A non-static inner class, so constructing one in code needs an enclosing ShippingFeeModel
     * instance.
     */
    public class DataModel {
        /**
         * is_free_mail : 1
         * freight_info : <div><label>普通快递:</label><span>12.00</span></div><div><label>EMS:</label><span>20.00</span></div>
         * freight_fee : 12.00
         * method_list : [{"shipping_id":4,"shipping_name":"普通快递","shipping_fee":"12.00","is_default":1,"shipping_fee_format":"<i>12<\/i>.00","shipping_fee_total":"12.00","shipping_fee_total_format":"<i>12<\/i>.00","freight_fee":12,"free_money_total":"0.00","free_money_total_format":"<i>0<\/i>.00","user_money_balance":0,"use_pay_password":"0"},{"shipping_id":5,"shipping_name":"EMS","shipping_fee":"20.00","is_default":0,"shipping_fee_format":"<i>20<\/i>.00","shipping_fee_total":"20.00","shipping_fee_total_format":"<i>20<\/i>.00","freight_fee":20,"free_money_total":"0.00","free_money_total_format":"<i>0<\/i>.00","user_money_balance":0,"use_pay_password":"0"}]
         * freight_template_id : 0
         * freight_template_name : 普通模板
         */

        public String freight_fee;
        /**
         * HTML fragment with one div per method, each a label and a price span, e.g. two blocks
         * for 12.00 and 20.00; shown as plain text its tags would appear literally.
         */
        public String freight_info;
    }
}
