/*
 * Response with an int code, a message and a nested DataBean holding two money amounts. Both
 * amounts arrive as decimal strings such as "0.00" and "210.00", so arithmetic needs parsing
 * first.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

public class DistribIncomeAddModel {


        /**
         * code : 0
         * message :
         * data : {"dis_reserve_money":"0.00","deposit_money":"210.00"}
         */

        public int code;
        public String message;
        public DataBean data;

        public static class DataBean {
            /**
             * dis_reserve_money : 0.00
             * deposit_money : 210.00
             */

            public String dis_reserve_money;
            public String deposit_money;
        }

}
