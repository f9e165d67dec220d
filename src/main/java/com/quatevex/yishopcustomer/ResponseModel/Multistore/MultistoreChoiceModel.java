/*
 * Code and message plus a nested MultistoreInfo, which Goods.DataModel reuses for its
 * multistore_info field.
 */
package com.quatevex.yishopcustomer.ResponseModel.Multistore;

/**
 * 多门店商品的门店信息
 */
public class MultistoreChoiceModel {
    public int code;
    public String message;

    public static class MultistoreInfo {
        public String shop_id;
        public String store_name;
        public String store_logo;
    }
}
