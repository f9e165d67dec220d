/*
 * Response for a distributor shop's settings: int code, message, and a DataBean holding a
 * ModelBean of shop values plus an int result. ModelBean keeps the background and head image
 * paths, the shop name and two contact handles, all as Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

public class DistribShopSetValueModel {


        /**
         * code : 0
         * message :
         * data : {"model":{"shop_background":"\/images\/202064\/small-thumb_1aRKRZ9qcwRK43Hq1q1rKG9WjzcqnPuX.png","shop_name":"...","shop_headimg":"\/images\/202360\/small-thumb_rc4cACSGxlQhKNWhr9blhFlFOgH4Dll2.jpg","qq":"","wechat":""},"result":1}
         */

        public int code;
        public String message;
        public DataBean data;

        public static class DataBean {
            /**
             * model : {"shop_background":"\/images\/202064\/small-thumb_1aRKRZ9qcwRK43Hq1q1rKG9WjzcqnPuX.png","shop_name":"...","shop_headimg":"\/images\/202360\/small-thumb_rc4cACSGxlQhKNWhr9blhFlFOgH4Dll2.jpg","qq":"","wechat":""}
             * result : 1
             */

            public ModelBean model;
            /**
             * Int result, 1 in the sample response; it is read apart from the outer code.
             */
            public int result;

            public static class ModelBean {
                /**
                 * shop_background : /images/202064/small-thumb_1aRKRZ9qcwRK43Hq1q1rKG9WjzcqnPuX.png
                 * shop_name : ...
                 * shop_headimg : /images/202360/small-thumb_rc4cACSGxlQhKNWhr9blhFlFOgH4Dll2.jpg
                 * qq :
                 * wechat :
                 */

                public String shop_background;
                /**
                 * The two image fields beside this one hold relative server paths starting with
                 * /images/, not full URLs.
                 */
                public String shop_name;
                public String shop_headimg;
                /**
                 * qq and wechat may come as empty strings, as in the sample, rather than being
                 * absent.
                 */
                public String qq;
                public String wechat;

            }
        }

}
