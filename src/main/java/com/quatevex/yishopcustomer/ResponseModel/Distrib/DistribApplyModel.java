package com.quatevex.yishopcustomer.ResponseModel.Distrib;

public class DistribApplyModel {
        /**
         * code : 0
         * message : 申请成功！
         * data : {"code":"9","message":"Redirect to audit","is_audit":"1"}
         */

        public int code;
        public String message;
        /**
         * The outer int code and the nested String code are separate values. The sample pairs an
         * outer 0 with an inner "9".
         */
        public DataBean data;

        public static class DataBean{
            /**
             * code : 9
             * message : Redirect to audit
             * is_audit : 1
             */

            public String code;
            public String message;
            public String is_audit;
        }
}
