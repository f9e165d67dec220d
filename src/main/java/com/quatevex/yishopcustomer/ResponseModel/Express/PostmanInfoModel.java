/*
 * Response with an int code and a DataBean of two point values kept as decimal strings. The
 * sample's receive_point is negative (-9.75), so parsing must accept a sign.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

public class PostmanInfoModel {

    /**
     * code : 0
     * data : {"deliver_point":"195.171","receive_point":"-9.75"}
     */

    public int code;
    public DataBean data;

    public static class DataBean {
        /**
         * deliver_point : 195.171
         * receive_point : -9.75
         */

        public String deliver_point;
        public String receive_point;

    }
}
