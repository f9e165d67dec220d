/*
 * Income summary response: int code, message and a DataBean with total income, total distribution
 * money, deposit money and nested shop info. Money values are decimal strings such as "2022.00".
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

public class DistribIncomeModel {

 /**
         * code : 0
         * message : Success.
         * data : {"total_income_money":"2022.00","shop_info":{"total_amount":125574.44},"total_dis_money":"2022.00","deposit_money":"1812.00"}
         */

        public int code;
        public String message;
        public DataBean data;

        public static class DataBean {
            /**
             * total_income_money : 2022.00
             * shop_info : {"total_amount":125574.44}
             * total_dis_money : 2022.00
             * deposit_money : 1812.00
             */

            public String total_income_money;
            public ShopInfoModel shop_info;
            public String total_dis_money;
            public String deposit_money;


            /**
             * In the sample, total_amount arrives unquoted as the number 125574.44, yet it is held
             * here as a String.
             */
            public static class ShopInfoModel {
                /**
                 * total_amount : 125574.44
                 */

                public String total_amount;

            }
        }

}
